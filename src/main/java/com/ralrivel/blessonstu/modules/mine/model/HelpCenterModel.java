/*
 * Empty help center model that adds nothing to its interface.
 */
package com.ralrivel.blessonstu.modules.mine.model;

public class HelpCenterModel implements IHelpCenterModel {
}
