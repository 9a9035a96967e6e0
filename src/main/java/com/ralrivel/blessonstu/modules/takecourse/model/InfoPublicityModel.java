/*
 * Empty model implementation; it declares no fields or methods of its own.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

public class InfoPublicityModel implements IInfoPublicityModel {
}
