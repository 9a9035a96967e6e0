/*
 * Empty timing rest tip model that adds nothing to its interface.
 */
package com.ralrivel.blessonstu.modules.mine.model;

public class MineTimingRestTipModel implements IMineTimingRestTipModel {
}
