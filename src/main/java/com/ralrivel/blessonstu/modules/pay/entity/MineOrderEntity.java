/*
 * Declares an empty class that carries no fields, methods or behavior.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

public class MineOrderEntity {
}
