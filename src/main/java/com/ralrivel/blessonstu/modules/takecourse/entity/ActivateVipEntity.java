/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class ActivateVipEntity {
}
