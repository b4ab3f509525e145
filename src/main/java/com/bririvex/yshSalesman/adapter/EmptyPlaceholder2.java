/*
 * Empty package-private class with no members or behaviour.
 */
package com.bririvex.yshSalesman.adapter;

class EmptyPlaceholder2 {
}
