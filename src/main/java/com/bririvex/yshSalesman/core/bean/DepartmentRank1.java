/*
 * Declares an empty class in the bean package, with no fields or methods.
 */
package com.bririvex.yshSalesman.core.bean;

public class DepartmentRank1 {
}
