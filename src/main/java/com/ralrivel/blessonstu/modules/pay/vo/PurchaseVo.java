/*
 * Order and purchase details that can travel between Android components as a Parcelable: prices,
 * coupons, receiver, course features, order status and two OEM-card flags. writeToParcel writes
 * all 21 declared fields in a fixed order. The protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Any added field must be written and read at the
 * same position in both, or every later value is read from the wrong offset. writeToParcel writes
 * nothing inherited from BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.pay.entity.CouponEntity;
import com.ralrivel.blessonstu.modules.pay.entity.ReceiverInfo;
import com.ralrivel.blessonstu.modules.takecourse.entity.CourseFeatureEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class PurchaseVo extends BaseResponseObj implements Parcelable {

    /**
     * productState is written first and read first; no value of it is checked anywhere in this
     * class.
     */
    private int productState;
	private String orderId;
	private String productId;
	private String productName;
	private double productPrice;
	private double purchasePrice;
	private CourseFeatureEntity courseFeatureJson;
	private boolean isHasTextbook;
	private List<CouponEntity> coupons;
	private ReceiverInfo receiverInfo;
	private String orderCreateTime;
    /**
     * discountPrice, payMoney and couponMoney are doubles here, whereas PayInfoVO holds its
     * discount as a String; unset values read as 0.0.
     */
    private double discountPrice;
	private double payMoney;
	//是否存在该订单
	private boolean orderExisted;
    //优惠金额
	private double couponMoney;

	private String vxMessage;
	private String successMsg;
	private String orderTime;
	/**
	 * limitTime goes through writeLong and readLong, so its full long range survives a parcel
	 * round trip.
	 */
	private long limitTime;
	// 1-存在OEM卡，0-不存在OEM卡
	private int isOemCard;
	// 1-OEM卡年级和科目已修完，0-OEM卡年级和科目未修完
	private int isCompleteOem;

	public int getIsOemCard() {
		return isOemCard;
	}

	public void setIsOemCard(int isOemCard) {
		this.isOemCard = isOemCard;
	}

	public int getIsCompleteOem() {
		return isCompleteOem;
	}

	public void setIsCompleteOem(int isCompleteOem) {
		this.isCompleteOem = isCompleteOem;
	}

	public long getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(long limitTime) {
		this.limitTime = limitTime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getSuccessMsg() {
		return successMsg;
	}

	public void setSuccessMsg(String successMsg) {
		this.successMsg = successMsg;
	}

	public String getVxMessage() {
		return vxMessage;
	}

	public void setVxMessage(String vxMessage) {
		this.vxMessage = vxMessage;
	}

	public boolean isOrderExisted() {
		return orderExisted;
	}

	public void setOrderExisted(boolean orderExisted) {
		this.orderExisted = orderExisted;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}


    /**
     * Leaves every object field null and every number and flag at zero or false until setters run.
     */
    public PurchaseVo() {
    }


	/**
	 * Reads one value per field in exactly the order writeToParcel writes them; each boolean comes
	 * back from a byte as true for any non-zero value.
	 */
	protected PurchaseVo(Parcel in) {
	    this.productState=in.readInt();
		this.orderId = in.readString();
		// A list written as null by writeTypedList is read back as null, and each element is
		// rebuilt with CouponEntity.CREATOR.
		this.coupons = in.createTypedArrayList(CouponEntity.CREATOR);
		// The nested type's class loader is passed so the Parcel can locate that type's CREATOR
		// while unmarshalling.
		this.receiverInfo =in.readParcelable(ReceiverInfo.class.getClassLoader());
        this.discountPrice=in.readDouble();
		this.courseFeatureJson =in.readParcelable(CourseFeatureEntity.class.getClassLoader());
		this.isHasTextbook =in.readByte() !=0;
		this.purchasePrice =in.readDouble();
		this.productPrice =in.readDouble();
		this.productName =in.readString();
		this.payMoney =in.readDouble();
		this.orderExisted =in.readByte() !=0;
		this.couponMoney =in.readDouble();
		this.productId =in.readString();
		this.orderCreateTime =in.readString();
		this.vxMessage =in.readString();
		this.successMsg =in.readString();
		this.orderTime =in.readString();
		this.limitTime =in.readLong();
		this.isOemCard=in.readInt();
		this.isCompleteOem=in.readInt();

	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags are passed on only to the two nested Parcelables and are not used for anything else.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productState);
		dest.writeString(this.orderId);
		dest.writeTypedList(coupons);
		dest.writeParcelable(this.receiverInfo, flags);
        dest.writeDouble(this.discountPrice);
		dest.writeParcelable(this.courseFeatureJson,flags);
		// Each boolean is written as a single byte, 1 for true and 0 for false, to match the != 0
		// read in the constructor.
		dest.writeByte((byte)(this.isHasTextbook?1:0));
		dest.writeDouble(this.purchasePrice);
		dest.writeDouble(this.productPrice);
		dest.writeString(this.productName);
		dest.writeDouble(this.payMoney);
		dest.writeByte((byte)(this.orderExisted?1:0));
		dest.writeDouble(this.couponMoney);
		dest.writeString(this.productId);
		dest.writeString(this.orderCreateTime);
		dest.writeString(this.vxMessage);
		dest.writeString(this.successMsg);
		dest.writeString(this.orderTime);
		dest.writeLong(this.limitTime);
		dest.writeInt(this.isOemCard);
		dest.writeInt(this.isCompleteOem);
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	public List<CouponEntity> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<CouponEntity> coupons) {
		this.coupons = coupons;
	}

	public ReceiverInfo getReceiverInfo() {
		return receiverInfo;
	}

	public void setReceiverInfo(ReceiverInfo receiverInfo) {
		this.receiverInfo = receiverInfo;
	}

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public CourseFeatureEntity getCourseFeatureJson() {
		return courseFeatureJson;
	}

	public void setCourseFeatureJson(CourseFeatureEntity courseFeatureJson) {
		this.courseFeatureJson = courseFeatureJson;
	}

	/**
	 * These accessors name the property hasTextbook, while the field keeps the is prefix, so a
	 * JavaBeans mapper sees a different name here than in PayInfoVO.
	 */
	public boolean isHasTextbook() {
		return isHasTextbook;
	}

	public void setHasTextbook(boolean hasTextbook) {
		isHasTextbook = hasTextbook;
	}

	public double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}



	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	/**
	 * Returns the same shared CREATOR instance declared below.
	 */
	public static Creator<PurchaseVo> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Android looks up this public static final field by the name CREATOR to rebuild instances.
	 * newArray returns an array of nulls, and createFromParcel hands the parcel to the protected
	 * constructor.
	 */
	public static final Creator<PurchaseVo> CREATOR =new Creator<PurchaseVo>() {
		
		@Override
		public PurchaseVo[] newArray(int size) {
			return new PurchaseVo[size];
		}
		
		@Override
		public PurchaseVo createFromParcel(Parcel source) {
			return new PurchaseVo(source);
		}
	};

	public int getProductState() {
		return productState;
	}

	public void setProductState(int productState) {
		this.productState = productState;
	}
}
