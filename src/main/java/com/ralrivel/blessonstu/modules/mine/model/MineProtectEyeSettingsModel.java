/*
 * Empty eye protection settings model that adds nothing to its interface.
 */
package com.ralrivel.blessonstu.modules.mine.model;

public class MineProtectEyeSettingsModel implements IMineProtectEyeSettingsModel {
}
