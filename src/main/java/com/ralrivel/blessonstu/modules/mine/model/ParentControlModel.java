/*
 * Empty parental control model that adds nothing to its interface.
 */
package com.ralrivel.blessonstu.modules.mine.model;

public class ParentControlModel implements IMineParentControlModel {
}
