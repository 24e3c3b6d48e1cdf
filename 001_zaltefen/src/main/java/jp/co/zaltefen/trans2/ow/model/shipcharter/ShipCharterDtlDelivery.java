package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 船用契約明細情報(引渡/引取)クラス
 */
public class ShipCharterDtlDelivery implements Serializable {

	/**  会社コード */
	protected String companyCode = null;
	/**  契約番号 */
	protected String contractNo = null;
	/**  船コード */
	protected String vesselCode = null;
	/**  得意先コード */
	protected String customerCode = null;
	/**  種類 */
	protected Integer contractType = null;
	/**  引渡日付 */
	protected Date delDate = null;
	/**  引渡場所 */
	protected String delPort = null;
	/**  引渡FO備考 */
	protected String delFoRemark = null;
	/**  引渡FO数量 */
	protected BigDecimal delFoQuantity = null;
	/**  引渡FO単価 */
	protected BigDecimal delFoPrice = null;
	/**  引渡FO金額 */
	protected BigDecimal delFoAmount = null;
	/**  引渡LSFO備考 */
	protected String delLsfoRemark = null;
	/**  引渡LSFO数量 */
	protected BigDecimal delLsfoQuantity = null;
	/**  引渡LSFO単価 */
	protected BigDecimal delLsfoPrice = null;
	/**  引渡LSFO金額 */
	protected BigDecimal delLsfoAmount = null;
	/**  引渡DO備考 */
	protected String delDoRemark = null;
	/**  引渡DO数量 */
	protected BigDecimal delDoQuantity = null;
	/**  引渡DO単価 */
	protected BigDecimal delDoPrice = null;
	/**  引渡DO金額 */
	protected BigDecimal delDoAmount = null;
	/**  引渡LSDO備考 */
	protected String delLsdoRemark = null;
	/**  引渡LSDO数量 */
	protected BigDecimal delLsdoQuantity = null;
	/**  引渡LSDO単価 */
	protected BigDecimal delLsdoPrice = null;
	/**  引渡LSDO金額 */
	protected BigDecimal delLsdoAmount = null;
	/**  引渡MGO備考 */
	protected String delMgoRemark = null;
	/**  引渡MGO数量 */
	protected BigDecimal delMgoQuantity = null;
	/**  引渡MGO単価 */
	protected BigDecimal delMgoPrice = null;
	/**  引渡MGO金額 */
	protected BigDecimal delMgoAmount = null;
	/**  引渡LSMGO備考 */
	protected String delLsmgoRemark = null;
	/**  引渡LSMGO数量 */
	protected BigDecimal delLsmgoQuantity = null;
	/**  引渡LSMGO単価 */
	protected BigDecimal delLsmgoPrice = null;
	/**  引渡LSMGO金額 */
	protected BigDecimal delLsmgoAmount = null;
	/**  引取日付 */
	protected Date redelDate = null;
	/**  引取場所 */
	protected String redelPort = null;
	/**  引取FO備考 */
	protected String redelFoRemark = null;
	/**  引取FO数量 */
	protected BigDecimal redelFoQuantity = null;
	/**  引取FO単価 */
	protected BigDecimal redelFoPrice = null;
	/**  引取FO金額 */
	protected BigDecimal redelFoAmount = null;
	/**  引取LSFO備考 */
	protected String redelLsfoRemark = null;
	/**  引取LSFO数量 */
	protected BigDecimal redelLsfoQuantity = null;
	/**  引取LSFO単価 */
	protected BigDecimal redelLsfoPrice = null;
	/**  引取LSFO金額 */
	protected BigDecimal redelLsfoAmount = null;
	/**  引取DO備考 */
	protected String redelDoRemark = null;
	/**  引取DO数量 */
	protected BigDecimal redelDoQuantity = null;
	/**  引取DO単価 */
	protected BigDecimal redelDoPrice = null;
	/**  引取DO金額 */
	protected BigDecimal redelDoAmount = null;
	/**  引取LSDO備考 */
	protected String redelLsdoRemark = null;
	/**  引取LSDO数量 */
	protected BigDecimal redelLsdoQuantity = null;
	/**  引取LSDO単価 */
	protected BigDecimal redelLsdoPrice = null;
	/**  引取LSDO金額 */
	protected BigDecimal redelLsdoAmount = null;
	/**  引取MGO備考 */
	protected String redelMgoRemark = null;
	/**  引取MGO数量 */
	protected BigDecimal redelMgoQuantity = null;
	/**  引取MGO単価 */
	protected BigDecimal redelMgoPrice = null;
	/**  引取MGO金額 */
	protected BigDecimal redelMgoAmount = null;
	/**  引取LSMGO備考 */
	protected String redelLsmgoRemark = null;
	/**  引取LSMGO数量 */
	protected BigDecimal redelLsmgoQuantity = null;
	/**  引取LSMGO単価 */
	protected BigDecimal redelLsmgoPrice = null;
	/**  引取LSMGO金額 */
	protected BigDecimal redelLsmgoAmount = null;

	/**
	 * 船用契約明細情報(引取日付)を設定します。
	 *
	 * @param redelDate 設定する船用契約明細情報(引取日付)
	 */
	public void setRedelDate(Date redelDate) {
		// The Date object passed in is stored itself, not copied, so a later setTime on it by the
		// caller also changes the stored 引取日付. Null is accepted and clears the value.
		this.redelDate = redelDate;
	}

	/**
	 * 船用契約明細情報(引取日付)を取得します。
	 *
	 * @return 船用契約明細情報(引取日付)
	 */
	public Date getRedelDate() {
		// Returns the stored Date object itself, so changing it through this reference changes the
		// bean. Null until set. Nothing here checks that redelDate falls on or after delDate.
		return redelDate;
	}
	
	/**
	 * 船用契約明細情報(引取場所)を設定します。
	 *
	 * @param redelPort 設定する船用契約明細情報(引取場所)
	 */
	public void setRedelPort(String redelPort) {
		// Free text stored as given; null and empty strings are kept unchanged. It is not compared
		// with or copied from the header's redeliveryPosition.
		this.redelPort = redelPort;
	}

	/**
	 * 船用契約明細情報(引取場所)を取得します。
	 *
	 * @return 船用契約明細情報(引取場所)
	 */
	public String getRedelPort() {
		return redelPort;
	}
	
	/**
	 * 船用契約明細情報(引取FO備考)を設定します。
	 *
	 * @param redelFoRemark 設定する船用契約明細情報(引取FO備考)
	 */
	public void setRedelFoRemark(String redelFoRemark) {
		// FO, LSFO, DO, LSDO, MGO and LSMGO each hold the same four values: remark, quantity, unit
		// price and amount. The redelivery side mirrors the delivery side field for field, giving
		// twelve such sets.
		this.redelFoRemark = redelFoRemark;
	}

	/**
	 * 船用契約明細情報(引取FO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取FO備考)
	 */
	public String getRedelFoRemark() {
		return redelFoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取FO数量)を設定します。
	 *
	 * @param redelFoQuantity 設定する船用契約明細情報(引取FO数量)
	 */
	public void setRedelFoQuantity(BigDecimal redelFoQuantity) {
		// Quantity, price and amount are independent fields. Setting the quantity leaves
		// redelFoAmount as it was, so a quantity of 100 at a price of 5 does not produce 500 here.
		// A caller that changes one must set the amount itself.
		this.redelFoQuantity = redelFoQuantity;
	}

	/**
	 * 船用契約明細情報(引取FO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取FO数量)
	 */
	public BigDecimal getRedelFoQuantity() {
		return redelFoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引取FO単価)を設定します。
	 *
	 * @param redelFoPrice 設定する船用契約明細情報(引取FO単価)
	 */
	public void setRedelFoPrice(BigDecimal redelFoPrice) {
		// BigDecimal is immutable, so sharing the instance with the caller cannot change the
		// stored value. The Date fields behave differently.
		this.redelFoPrice = redelFoPrice;
	}

	/**
	 * 船用契約明細情報(引取FO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取FO単価)
	 */
	public BigDecimal getRedelFoPrice() {
		return redelFoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取FO金額)を設定します。
	 *
	 * @param redelFoAmount 設定する船用契約明細情報(引取FO金額)
	 */
	public void setRedelFoAmount(BigDecimal redelFoAmount) {
		// The amount is stored exactly as given. It is not checked against quantity times price
		// and may be null even when both are set.
		this.redelFoAmount = redelFoAmount;
	}

	/**
	 * 船用契約明細情報(引取FO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取FO金額)
	 */
	public BigDecimal getRedelFoAmount() {
		// BigDecimal equals also compares scale, so 500.0 and 500.00 are not equal under equals.
		// Use compareTo when comparing amounts.
		return redelFoAmount;
	}
	
	/**
	 * 船用契約明細情報(引取LSFO備考)を設定します。
	 *
	 * @param redelLsfoRemark 設定する船用契約明細情報(引取LSFO備考)
	 */
	public void setRedelLsfoRemark(String redelLsfoRemark) {
		this.redelLsfoRemark = redelLsfoRemark;
	}

	/**
	 * 船用契約明細情報(引取LSFO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSFO備考)
	 */
	public String getRedelLsfoRemark() {
		return redelLsfoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取LSFO数量)を設定します。
	 *
	 * @param redelLsfoQuantity 設定する船用契約明細情報(引取LSFO数量)
	 */
	public void setRedelLsfoQuantity(BigDecimal redelLsfoQuantity) {
		// Null means no quantity was set and is never turned into zero. Arithmetic on the returned
		// value must deal with null first.
		this.redelLsfoQuantity = redelLsfoQuantity;
	}

	/**
	 * 船用契約明細情報(引取LSFO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSFO数量)
	 */
	public BigDecimal getRedelLsfoQuantity() {
		return redelLsfoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引取LSFO単価)を設定します。
	 *
	 * @param redelLsfoPrice 設定する船用契約明細情報(引取LSFO単価)
	 */
	public void setRedelLsfoPrice(BigDecimal redelLsfoPrice) {
		this.redelLsfoPrice = redelLsfoPrice;
	}

	/**
	 * 船用契約明細情報(引取LSFO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSFO単価)
	 */
	public BigDecimal getRedelLsfoPrice() {
		return redelLsfoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取LSFO金額)を設定します。
	 *
	 * @param redelLsfoAmount 設定する船用契約明細情報(引取LSFO金額)
	 */
	public void setRedelLsfoAmount(BigDecimal redelLsfoAmount) {
		this.redelLsfoAmount = redelLsfoAmount;
	}

	/**
	 * 船用契約明細情報(引取LSFO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSFO金額)
	 */
	public BigDecimal getRedelLsfoAmount() {
		return redelLsfoAmount;
	}
	
	/**
	 * 船用契約明細情報(引取DO備考)を設定します。
	 *
	 * @param redelDoRemark 設定する船用契約明細情報(引取DO備考)
	 */
	public void setRedelDoRemark(String redelDoRemark) {
		this.redelDoRemark = redelDoRemark;
	}

	/**
	 * 船用契約明細情報(引取DO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取DO備考)
	 */
	public String getRedelDoRemark() {
		return redelDoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取DO数量)を設定します。
	 *
	 * @param redelDoQuantity 設定する船用契約明細情報(引取DO数量)
	 */
	public void setRedelDoQuantity(BigDecimal redelDoQuantity) {
		this.redelDoQuantity = redelDoQuantity;
	}

	/**
	 * 船用契約明細情報(引取DO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取DO数量)
	 */
	public BigDecimal getRedelDoQuantity() {
		return redelDoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引取DO単価)を設定します。
	 *
	 * @param redelDoPrice 設定する船用契約明細情報(引取DO単価)
	 */
	public void setRedelDoPrice(BigDecimal redelDoPrice) {
		this.redelDoPrice = redelDoPrice;
	}

	/**
	 * 船用契約明細情報(引取DO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取DO単価)
	 */
	public BigDecimal getRedelDoPrice() {
		return redelDoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取DO金額)を設定します。
	 *
	 * @param redelDoAmount 設定する船用契約明細情報(引取DO金額)
	 */
	public void setRedelDoAmount(BigDecimal redelDoAmount) {
		this.redelDoAmount = redelDoAmount;
	}

	/**
	 * 船用契約明細情報(引取DO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取DO金額)
	 */
	public BigDecimal getRedelDoAmount() {
		return redelDoAmount;
	}
	
	/**
	 * 船用契約明細情報(引取LSDO備考)を設定します。
	 *
	 * @param redelLsdoRemark 設定する船用契約明細情報(引取LSDO備考)
	 */
	public void setRedelLsdoRemark(String redelLsdoRemark) {
		this.redelLsdoRemark = redelLsdoRemark;
	}

	/**
	 * 船用契約明細情報(引取LSDO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSDO備考)
	 */
	public String getRedelLsdoRemark() {
		return redelLsdoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取LSDO数量)を設定します。
	 *
	 * @param redelLsdoQuantity 設定する船用契約明細情報(引取LSDO数量)
	 */
	public void setRedelLsdoQuantity(BigDecimal redelLsdoQuantity) {
		this.redelLsdoQuantity = redelLsdoQuantity;
	}

	/**
	 * 船用契約明細情報(引取LSDO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSDO数量)
	 */
	public BigDecimal getRedelLsdoQuantity() {
		return redelLsdoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引取LSDO単価)を設定します。
	 *
	 * @param redelLsdoPrice 設定する船用契約明細情報(引取LSDO単価)
	 */
	public void setRedelLsdoPrice(BigDecimal redelLsdoPrice) {
		this.redelLsdoPrice = redelLsdoPrice;
	}

	/**
	 * 船用契約明細情報(引取LSDO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSDO単価)
	 */
	public BigDecimal getRedelLsdoPrice() {
		return redelLsdoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取LSDO金額)を設定します。
	 *
	 * @param redelLsdoAmount 設定する船用契約明細情報(引取LSDO金額)
	 */
	public void setRedelLsdoAmount(BigDecimal redelLsdoAmount) {
		this.redelLsdoAmount = redelLsdoAmount;
	}

	/**
	 * 船用契約明細情報(引取LSDO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSDO金額)
	 */
	public BigDecimal getRedelLsdoAmount() {
		return redelLsdoAmount;
	}
	
	/**
	 * 船用契約明細情報(引取MGO備考)を設定します。
	 *
	 * @param redelMgoRemark 設定する船用契約明細情報(引取MGO備考)
	 */
	public void setRedelMgoRemark(String redelMgoRemark) {
		this.redelMgoRemark = redelMgoRemark;
	}

	/**
	 * 船用契約明細情報(引取MGO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取MGO備考)
	 */
	public String getRedelMgoRemark() {
		return redelMgoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取MGO数量)を設定します。
	 *
	 * @param redelMgoQuantity 設定する船用契約明細情報(引取MGO数量)
	 */
	public void setRedelMgoQuantity(BigDecimal redelMgoQuantity) {
		this.redelMgoQuantity = redelMgoQuantity;
	}

	/**
	 * 船用契約明細情報(引取MGO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取MGO数量)
	 */
	public BigDecimal getRedelMgoQuantity() {
		return redelMgoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引取MGO単価)を設定します。
	 *
	 * @param redelMgoPrice 設定する船用契約明細情報(引取MGO単価)
	 */
	public void setRedelMgoPrice(BigDecimal redelMgoPrice) {
		this.redelMgoPrice = redelMgoPrice;
	}

	/**
	 * 船用契約明細情報(引取MGO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取MGO単価)
	 */
	public BigDecimal getRedelMgoPrice() {
		return redelMgoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取MGO金額)を設定します。
	 *
	 * @param redelMgoAmount 設定する船用契約明細情報(引取MGO金額)
	 */
	public void setRedelMgoAmount(BigDecimal redelMgoAmount) {
		this.redelMgoAmount = redelMgoAmount;
	}

	/**
	 * 船用契約明細情報(引取MGO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取MGO金額)
	 */
	public BigDecimal getRedelMgoAmount() {
		return redelMgoAmount;
	}
	
	
	/**
	 * 船用契約明細情報(引取LSMGO備考)を設定します。
	 *
	 * @param redelLsmgoRemark 設定する船用契約明細情報(引取LSMGO備考)
	 */
	public void setRedelLsmgoRemark(String redelLsmgoRemark) {
		this.redelLsmgoRemark = redelLsmgoRemark;
	}

	/**
	 * 船用契約明細情報(引取LSMGO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSMGO備考)
	 */
	public String getRedelLsmgoRemark() {
		return redelLsmgoRemark;
	}
	
	/**
	 * 船用契約明細情報(引取LSMGO数量)を設定します。
	 *
	 * @param redelLsmgoQuantity 設定する船用契約明細情報(引取LSMGO数量)
	 */
	public void setRedelLsmgoQuantity(BigDecimal redelLsmgoQuantity) {
		this.redelLsmgoQuantity = redelLsmgoQuantity;
	}

	/**
	 * 船用契約明細情報(引取LSMGO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSMGO数量)
	 */
	public BigDecimal getRedelLsmgoQuantity() {
		return redelLsmgoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引取LSMGO単価)を設定します。
	 *
	 * @param redelLsmgoPrice 設定する船用契約明細情報(引取LSMGO単価)
	 */
	public void setRedelLsmgoPrice(BigDecimal redelLsmgoPrice) {
		this.redelLsmgoPrice = redelLsmgoPrice;
	}

	/**
	 * 船用契約明細情報(引取LSMGO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSMGO単価)
	 */
	public BigDecimal getRedelLsmgoPrice() {
		return redelLsmgoPrice;
	}
	
	/**
	 * 船用契約明細情報(引取LSMGO金額)を設定します。
	 *
	 * @param redelLsmgoAmount 設定する船用契約明細情報(引取LSMGO金額)
	 */
	public void setRedelLsmgoAmount(BigDecimal redelLsmgoAmount) {
		this.redelLsmgoAmount = redelLsmgoAmount;
	}

	/**
	 * 船用契約明細情報(引取LSMGO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引取LSMGO金額)
	 */
	public BigDecimal getRedelLsmgoAmount() {
		return redelLsmgoAmount;
	}
	
	/**
	 * 船用契約明細情報(引渡日付)を設定します。
	 *
	 * @param delDate 設定する船用契約明細情報(引渡日付)
	 */
	public void setDelDate(Date delDate) {
		// As with redelDate, the Date object is stored without a copy, so later changes by the
		// caller show through getDelDate. Null clears it.
		this.delDate = delDate;
	}

	/**
	 * 船用契約明細情報(引渡日付)を取得します。
	 *
	 * @return 船用契約明細情報(引渡日付)
	 */
	public Date getDelDate() {
		// Null until set. No order against redelDate is enforced, so a delivery date after the
		// redelivery date is stored as given.
		return delDate;
	}
	
	/**
	 * 船用契約明細情報(引渡場所)を設定します。
	 *
	 * @param delPort 設定する船用契約明細情報(引渡場所)
	 */
	public void setDelPort(String delPort) {
		// delPort is separate from the header's deliveryPosition; setting one never updates the
		// other.
		this.delPort = delPort;
	}

	/**
	 * 船用契約明細情報(引渡場所)を取得します。
	 *
	 * @return 船用契約明細情報(引渡場所)
	 */
	public String getDelPort() {
		return delPort;
	}
	
	/**
	 * 船用契約明細情報(引渡FO備考)を設定します。
	 *
	 * @param delFoRemark 設定する船用契約明細情報(引渡FO備考)
	 */
	public void setDelFoRemark(String delFoRemark) {
		this.delFoRemark = delFoRemark;
	}

	/**
	 * 船用契約明細情報(引渡FO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡FO備考)
	 */
	public String getDelFoRemark() {
		return delFoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡FO数量)を設定します。
	 *
	 * @param delFoQuantity 設定する船用契約明細情報(引渡FO数量)
	 */
	public void setDelFoQuantity(BigDecimal delFoQuantity) {
		// Setting the quantity does not recompute delFoAmount. With a quantity of 200 and a price
		// of 3, delFoAmount keeps its previous value, or null, until setDelFoAmount is called.
		this.delFoQuantity = delFoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡FO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡FO数量)
	 */
	public BigDecimal getDelFoQuantity() {
		return delFoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引渡FO単価)を設定します。
	 *
	 * @param delFoPrice 設定する船用契約明細情報(引渡FO単価)
	 */
	public void setDelFoPrice(BigDecimal delFoPrice) {
		this.delFoPrice = delFoPrice;
	}

	/**
	 * 船用契約明細情報(引渡FO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡FO単価)
	 */
	public BigDecimal getDelFoPrice() {
		return delFoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡FO金額)を設定します。
	 *
	 * @param delFoAmount 設定する船用契約明細情報(引渡FO金額)
	 */
	public void setDelFoAmount(BigDecimal delFoAmount) {
		// Stored as given, including negative values and null. No quantity, price or amount in
		// this class has a range check.
		this.delFoAmount = delFoAmount;
	}

	/**
	 * 船用契約明細情報(引渡FO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡FO金額)
	 */
	public BigDecimal getDelFoAmount() {
		return delFoAmount;
	}
	
	/**
	 * 船用契約明細情報(引渡LSFO備考)を設定します。
	 *
	 * @param delLsfoRemark 設定する船用契約明細情報(引渡LSFO備考)
	 */
	public void setDelLsfoRemark(String delLsfoRemark) {
		this.delLsfoRemark = delLsfoRemark;
	}

	/**
	 * 船用契約明細情報(引渡LSFO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSFO備考)
	 */
	public String getDelLsfoRemark() {
		return delLsfoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡LSFO数量)を設定します。
	 *
	 * @param delLsfoQuantity 設定する船用契約明細情報(引渡LSFO数量)
	 */
	public void setDelLsfoQuantity(BigDecimal delLsfoQuantity) {
		this.delLsfoQuantity = delLsfoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡LSFO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSFO数量)
	 */
	public BigDecimal getDelLsfoQuantity() {
		return delLsfoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引渡LSFO単価)を設定します。
	 *
	 * @param delLsfoPrice 設定する船用契約明細情報(引渡LSFO単価)
	 */
	public void setDelLsfoPrice(BigDecimal delLsfoPrice) {
		this.delLsfoPrice = delLsfoPrice;
	}

	/**
	 * 船用契約明細情報(引渡LSFO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSFO単価)
	 */
	public BigDecimal getDelLsfoPrice() {
		return delLsfoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡LSFO金額)を設定します。
	 *
	 * @param delLsfoAmount 設定する船用契約明細情報(引渡LSFO金額)
	 */
	public void setDelLsfoAmount(BigDecimal delLsfoAmount) {
		this.delLsfoAmount = delLsfoAmount;
	}

	/**
	 * 船用契約明細情報(引渡LSFO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSFO金額)
	 */
	public BigDecimal getDelLsfoAmount() {
		return delLsfoAmount;
	}
	
	/**
	 * 船用契約明細情報(引渡DO備考)を設定します。
	 *
	 * @param delDoRemark 設定する船用契約明細情報(引渡DO備考)
	 */
	public void setDelDoRemark(String delDoRemark) {
		this.delDoRemark = delDoRemark;
	}

	/**
	 * 船用契約明細情報(引渡DO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡DO備考)
	 */
	public String getDelDoRemark() {
		return delDoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡DO数量)を設定します。
	 *
	 * @param delDoQuantity 設定する船用契約明細情報(引渡DO数量)
	 */
	public void setDelDoQuantity(BigDecimal delDoQuantity) {
		this.delDoQuantity = delDoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡DO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡DO数量)
	 */
	public BigDecimal getDelDoQuantity() {
		return delDoQuantity;
	}
	
	/**
	 * 船用契約明細情報(引渡DO単価)を設定します。
	 *
	 * @param delDoPrice 設定する船用契約明細情報(引渡DO単価)
	 */
	public void setDelDoPrice(BigDecimal delDoPrice) {
		this.delDoPrice = delDoPrice;
	}

	/**
	 * 船用契約明細情報(引渡DO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡DO単価)
	 */
	public BigDecimal getDelDoPrice() {
		return delDoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡DO金額)を設定します。
	 *
	 * @param delDoAmount 設定する船用契約明細情報(引渡DO金額)
	 */
	public void setDelDoAmount(BigDecimal delDoAmount) {
		this.delDoAmount = delDoAmount;
	}

	/**
	 * 船用契約明細情報(引渡DO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡DO金額)
	 */
	public BigDecimal getDelDoAmount() {
		return delDoAmount;
	}
	
	/**
	 * 船用契約明細情報(引渡LSDO備考)を設定します。
	 *
	 * @param delLsdoRemark 設定する船用契約明細情報(引渡LSDO備考)
	 */
	public void setDelLsdoRemark(String delLsdoRemark) {
		this.delLsdoRemark = delLsdoRemark;
	}

	/**
	 * 船用契約明細情報(引渡LSDO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSDO備考)
	 */
	public String getDelLsdoRemark() {
		return delLsdoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡LSDO数量)を設定します。
	 *
	 * @param delLsdoQuantity 設定する船用契約明細情報(引渡LSDO数量)
	 */
	public void setDelLsdoQuantity(BigDecimal delLsdoQuantity) {
		this.delLsdoQuantity = delLsdoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡LSDO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSDO数量)
	 */
	public BigDecimal getDelLsdoQuantity() {
		return delLsdoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引渡LSDO単価)を設定します。
	 *
	 * @param delLsdoPrice 設定する船用契約明細情報(引渡LSDO単価)
	 */
	public void setDelLsdoPrice(BigDecimal delLsdoPrice) {
		this.delLsdoPrice = delLsdoPrice;
	}

	/**
	 * 船用契約明細情報(引渡LSDO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSDO単価)
	 */
	public BigDecimal getDelLsdoPrice() {
		return delLsdoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡LSDO金額)を設定します。
	 *
	 * @param delLsdoAmount 設定する船用契約明細情報(引渡LSDO金額)
	 */
	public void setDelLsdoAmount(BigDecimal delLsdoAmount) {
		this.delLsdoAmount = delLsdoAmount;
	}

	/**
	 * 船用契約明細情報(引渡LSDO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSDO金額)
	 */
	public BigDecimal getDelLsdoAmount() {
		return delLsdoAmount;
	}
	
	/**
	 * 船用契約明細情報(引渡MGO備考)を設定します。
	 *
	 * @param delMgoRemark 設定する船用契約明細情報(引渡MGO備考)
	 */
	public void setDelMgoRemark(String delMgoRemark) {
		this.delMgoRemark = delMgoRemark;
	}

	/**
	 * 船用契約明細情報(引渡MGO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡MGO備考)
	 */
	public String getDelMgoRemark() {
		return delMgoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡MGO数量)を設定します。
	 *
	 * @param delMgoQuantity 設定する船用契約明細情報(引渡MGO数量)
	 */
	public void setDelMgoQuantity(BigDecimal delMgoQuantity) {
		this.delMgoQuantity = delMgoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡MGO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡MGO数量)
	 */
	public BigDecimal getDelMgoQuantity() {
		return delMgoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引渡MGO単価)を設定します。
	 *
	 * @param delMgoPrice 設定する船用契約明細情報(引渡MGO単価)
	 */
	public void setDelMgoPrice(BigDecimal delMgoPrice) {
		this.delMgoPrice = delMgoPrice;
	}

	/**
	 * 船用契約明細情報(引渡MGO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡MGO単価)
	 */
	public BigDecimal getDelMgoPrice() {
		return delMgoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡MGO金額)を設定します。
	 *
	 * @param delMgoAmount 設定する船用契約明細情報(引渡MGO金額)
	 */
	public void setDelMgoAmount(BigDecimal delMgoAmount) {
		this.delMgoAmount = delMgoAmount;
	}

	/**
	 * 船用契約明細情報(引渡MGO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡MGO金額)
	 */
	public BigDecimal getDelMgoAmount() {
		return delMgoAmount;
	}
	

	/**
	 * 船用契約明細情報(引渡LSMGO備考)を設定します。
	 *
	 * @param delLsmgoRemark 設定する船用契約明細情報(引渡LSMGO備考)
	 */
	public void setDelLsmgoRemark(String delLsmgoRemark) {
		this.delLsmgoRemark = delLsmgoRemark;
	}

	/**
	 * 船用契約明細情報(引渡LSMGO備考)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSMGO備考)
	 */
	public String getDelLsmgoRemark() {
		return delLsmgoRemark;
	}
	
	/**
	 * 船用契約明細情報(引渡LSMGO数量)を設定します。
	 *
	 * @param delLsmgoQuantity 設定する船用契約明細情報(引渡LSMGO数量)
	 */
	public void setDelLsmgoQuantity(BigDecimal delLsmgoQuantity) {
		this.delLsmgoQuantity = delLsmgoQuantity;
	}

	/**
	 * 船用契約明細情報(引渡LSMGO数量)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSMGO数量)
	 */
	public BigDecimal getDelLsmgoQuantity() {
		return delLsmgoQuantity;
	}
	

	/**
	 * 船用契約明細情報(引渡LSMGO単価)を設定します。
	 *
	 * @param delLsmgoPrice 設定する船用契約明細情報(引渡LSMGO単価)
	 */
	public void setDelLsmgoPrice(BigDecimal delLsmgoPrice) {
		this.delLsmgoPrice = delLsmgoPrice;
	}

	/**
	 * 船用契約明細情報(引渡LSMGO単価)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSMGO単価)
	 */
	public BigDecimal getDelLsmgoPrice() {
		return delLsmgoPrice;
	}
	
	/**
	 * 船用契約明細情報(引渡LSMGO金額)を設定します。
	 *
	 * @param delLsmgoAmount 設定する船用契約明細情報(引渡LSMGO金額)
	 */
	public void setDelLsmgoAmount(BigDecimal delLsmgoAmount) {
		this.delLsmgoAmount = delLsmgoAmount;
	}

	/**
	 * 船用契約明細情報(引渡LSMGO金額)を取得します。
	 *
	 * @return 船用契約明細情報(引渡LSMGO金額)
	 */
	public BigDecimal getDelLsmgoAmount() {
		return delLsmgoAmount;
	}
	
	/**
	 * 会社コードを設定します。
	 *
	 * @param companyCode 設定する会社コード
	 */
	public void setCompanyCode(String companyCode) {
		// companyCode, contractNo, vesselCode, customerCode and contractType repeat the keys of
		// ShipCharterHdr. Nothing here copies them from a header object, so they stay null until
		// set on this object.
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードを取得します。
	 *
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		// This class does not override equals or hashCode, so two objects with equal key fields
		// are still different objects in sets and maps.
		return companyCode;
	}
	
	/**
	 * 契約番号を設定します。
	 *
	 * @param contractNo 設定する契約番号
	 */
	public void setContractNo(String contractNo) {
		// Held as a String, so leading zeros and any other characters are kept exactly as given.
		// Format and length are not checked.
		this.contractNo = contractNo;
	}

	/**
	 * 契約番号を取得します。
	 *
	 * @return 契約番号
	 */
	public String getContractNo() {
		return contractNo;
	}
	
	/**
	 * 船コードを設定します。
	 *
	 * @param vesselCode 設定する船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船コードを取得します。
	 *
	 * @return 船コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}
	
	/**
	 * 得意先コードを設定します。
	 *
	 * @param customerCode 設定する得意先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 得意先コードを取得します。
	 *
	 * @return 得意先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}
	
	/**
	 * 種類を設定します。
	 *
	 * @param contractType 設定する種類
	 */
	public void setContractType(Integer contractType) {
		// Any Integer, including null, is stored; no range of allowed values is checked.
		this.contractType = contractType;
	}

	/**
	 * 種類を取得します。
	 *
	 * @return 種類
	 */
	public Integer getContractType() {
		// Returns Integer, not int. Unboxing it into an int while contractType is null throws
		// NullPointerException.
		return contractType;
	}
	

}
