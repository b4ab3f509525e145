/*
 * An empty package-private class that declares no fields, methods or behavior.
 */
package com.bririvex.yshSalesman.adapter;

class EmptyPlaceholder3 {}
