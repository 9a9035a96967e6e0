/*
 * Empty model implementation with no fields or methods of its own.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

public class LuckDrawModel implements ILuckDrawModel {
}
