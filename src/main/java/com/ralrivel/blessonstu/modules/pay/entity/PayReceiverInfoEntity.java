/*
 * Declares an empty class that defines no fields or methods.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

public class PayReceiverInfoEntity {
}
