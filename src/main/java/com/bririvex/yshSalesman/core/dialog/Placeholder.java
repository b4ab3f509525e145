/*
 * Empty package-private class with no members.
 */
package com.bririvex.yshSalesman.core.dialog;

class Placeholder {
}
