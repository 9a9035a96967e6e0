/*
 * Holds one purchase order as an immutable value that checks its text when built, can be written
 * to a Parcel, and flattens into string parameters. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.meizu.mstore.sdk.pay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.meizu.mstore.sdk.util.format.ParamsFormatter

@Keep
data class PayInfo(
    val createTime: Long,
    val tradeNo: String,
    val productId: String,
    val productName: String,
    val productBody: String,
    val productUnit: String,
    val buyAmount: Int,
    val perPrice: Double,
    val totalFee: Double,
    val attach: String? = ""
) : Parcelable {
    /**
     * Runs on every construction path, unparcelling included, so a name or body with white space
     * read from a Parcel also throws IllegalArgumentException; empty strings skip the check.
     */
    init {
        if (!productName.isEmpty() && ParamsFormatter.containsWhiteSpace(productName)) {
            throw IllegalArgumentException("productName MUST NOT contain white space")
        }
        if (!productBody.isEmpty() && ParamsFormatter.containsWhiteSpace(productBody)) {
            throw IllegalArgumentException("productBody MUST NOT contain white space")
        }
    }

    /**
     * Reads in declared field order; a null string for any field except attach fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeString(tradeNo)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productBody)
        parcel.writeString(productUnit)
        parcel.writeInt(buyAmount)
        parcel.writeDouble(perPrice)
        parcel.writeDouble(totalFee)
        parcel.writeString(attach)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Numbers use Kotlin toString, so buyAmount 3 becomes "3" and perPrice 10.0 becomes "10.0".
     */
    fun toMap(): MutableMap<String, String> {
        return mutableMapOf(
            "createTime" to createTime.toString(),
            "tradeNo" to tradeNo,
            "productId" to productId,
            "productName" to productName,
            "productBody" to productBody,
            "productUnit" to productUnit,
            "buyAmount" to buyAmount.toString(),
            "perPrice" to perPrice.toString(),
            "totalFee" to totalFee.toString()
        ).apply {
            // A null or empty attach is left out, so the map never holds an empty attach entry.
            if (!attach.isNullOrEmpty()) {
                put("attach", attach!!)
            }
        }
    }

    /**
     * Named CREATOR because Android's Parcelable lookup needs a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            return PayInfo(parcel)
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
