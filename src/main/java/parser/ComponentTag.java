/*
 * Declares ComponentTag as an i2.c_2 over s1.c_2, adding no members.
 */
package parser;

public class ComponentTag extends i2.c_2<s1.c_2> {}
