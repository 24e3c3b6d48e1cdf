package jp.co.zaltefen.trans.account.gl.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * T2_GL0140の編集データを保持する。
 *
 */
public class T2GL0140 extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "T2_GL0140";

	/** 部門コード */
	private String dEPCODE = "";

	/** 部門名 */
	private String dEPNAME = "";

	/** 科目コード */
	private String kMKCODE = "";

	/** 科目名 */
	private String kMKNAME = "";

	/** 補助科目コード */
	private String hKMCODE = "";

	/** 補助科目名 */
	private String hKMNAME = "";

	/** 内訳科目コード */
	private String uKMCODE = "";

	/** 内訳科目名 */
	private String uKMNAME = "";

	/** 勘定科目取引先コード1 */
	private String kNRCODE1 = "";

	/** 勘定科目取引先コード名1 */
	private String kNRNAME1 = "";

	/** 勘定科目取引先コード2 */
	private String kNRCODE2 = "";

	/** 勘定科目取引先コード名2 */
	private String kNRNAME2 = "";

	/** 勘定科目取引先コード3 */
	private String kNRCODE3 = "";

	/** 勘定科目取引先コード名3 */
	private String kNRNAME3 = "";

	/** 前残高 */
	private BigDecimal zENZAN;

	/** 借方金額 */
	private BigDecimal dRKIN;

	/** 貸方金額 */
	private BigDecimal cRKIN;

	/** 当残高 */
	private BigDecimal dONE;

	/** 当月 */
	private BigDecimal tOGETU;

	/** 区分値及び表示順 */
	private String oDR = "";

	/**
	 * コンストラクタ
	 */
	public T2GL0140() {

	}

	/**
	 * @param dEPCODE dEPCODE を設定
	 */
	public void setDEPCODE(String dEPCODE) {
		// Setters store whatever they are given, including null; toStringArray then yields null
		// for that slot instead of the "" default.
		this.dEPCODE = dEPCODE;
	}

	/**
	 * @param dEPNAME dEPNAME を設定
	 */
	public void setDEPNAME(String dEPNAME) {
		this.dEPNAME = dEPNAME;
	}

	/**
	 * @param kMKCODE kMKCODE を設定
	 */
	public void setKMKCODE(String kMKCODE) {
		this.kMKCODE = kMKCODE;
	}

	/**
	 * @param kMKNAME kMKNAME を設定
	 */
	public void setKMKNAME(String kMKNAME) {
		this.kMKNAME = kMKNAME;
	}

	/**
	 * @param hKMCODE hKMCODE を設定
	 */
	public void setHKMCODE(String hKMCODE) {
		this.hKMCODE = hKMCODE;
	}

	/**
	 * @param hKMNAME hKMNAME を設定
	 */
	public void setHKMNAME(String hKMNAME) {
		this.hKMNAME = hKMNAME;
	}

	/**
	 * @param uKMCODE uKMCODE を設定
	 */
	public void setUKMCODE(String uKMCODE) {
		this.uKMCODE = uKMCODE;
	}

	/**
	 * @param uKMNAME uKMNAME を設定
	 */
	public void setUKMNAME(String uKMNAME) {
		this.uKMNAME = uKMNAME;
	}

	/**
	 * @param kNRCODE1 kNRCODE1 を設定
	 */
	public void setKNRCODE1(String kNRCODE1) {
		this.kNRCODE1 = kNRCODE1;
	}

	/**
	 * @param kNRNAME1 kNRNAME1 を設定
	 */
	public void setKNRNAME1(String kNRNAME1) {
		this.kNRNAME1 = kNRNAME1;
	}

	/**
	 * @param kNRCODE2 kNRCODE2 を設定
	 */
	public void setKNRCODE2(String kNRCODE2) {
		this.kNRCODE2 = kNRCODE2;
	}

	/**
	 * @param kNRNAME2 kNRNAME2 を設定
	 */
	public void setKNRNAME2(String kNRNAME2) {
		this.kNRNAME2 = kNRNAME2;
	}

	/**
	 * @param kNRCODE3 kNRCODE3 を設定
	 */
	public void setKNRCODE3(String kNRCODE3) {
		this.kNRCODE3 = kNRCODE3;
	}

	/**
	 * @param kNRNAME3 kNRNAME3 を設定
	 */
	public void setKNRNAME3(String kNRNAME3) {
		this.kNRNAME3 = kNRNAME3;
	}

	/**
	 * @param zENZAN zENZAN を設定
	 */
	public void setZENZAN(BigDecimal zENZAN) {
		this.zENZAN = zENZAN;
	}

	/**
	 * @param dRKIN dRKIN を設定
	 */
	public void setDRKIN(BigDecimal dRKIN) {
		this.dRKIN = dRKIN;
	}

	/**
	 * @param cRKIN cRKIN を設定
	 */
	public void setCRKIN(BigDecimal cRKIN) {
		this.cRKIN = cRKIN;
	}

	/**
	 * @param dONE dONE を設定
	 */
	public void setDONE(BigDecimal dONE) {
		this.dONE = dONE;
	}

	/**
	 * @param tOGETU tOGETU を設定
	 */
	public void setTOGETU(BigDecimal tOGETU) {
		this.tOGETU = tOGETU;
	}

	/**
	 * @param oDR oDR を設定
	 */
	public void setODR(String oDR) {
		this.oDR = oDR;
	}

	/**
	 * @return dEPCODE
	 */
	public String getDEPCODE() {
		return dEPCODE;
	}

	/**
	 * @return dEPNAME
	 */
	public String getDEPNAME() {
		return dEPNAME;
	}

	/**
	 * @return kMKCODE
	 */
	public String getKMKCODE() {
		return kMKCODE;
	}

	/**
	 * @return kMKNAME
	 */
	public String getKMKNAME() {
		return kMKNAME;
	}

	/**
	 * @return hKMCODE
	 */
	public String getHKMCODE() {
		return hKMCODE;
	}

	/**
	 * @return hKMNAME
	 */
	public String getHKMNAME() {
		return hKMNAME;
	}

	/**
	 * @return uKMCODE
	 */
	public String getUKMCODE() {
		return uKMCODE;
	}

	/**
	 * @return uKMNAME
	 */
	public String getUKMNAME() {
		return uKMNAME;
	}

	/**
	 * @return kNRCODE1
	 */
	public String getKNRCODE1() {
		return kNRCODE1;
	}

	/**
	 * @return kNRNAME1
	 */
	public String getKNRNAME1() {
		return kNRNAME1;
	}

	/**
	 * @return kNRCODE2
	 */
	public String getKNRCODE2() {
		return kNRCODE2;
	}

	/**
	 * @return kNRNAME2
	 */
	public String getKNRNAME2() {
		return kNRNAME2;
	}

	/**
	 * @return kNRCODE3
	 */
	public String getKNRCODE3() {
		return kNRCODE3;
	}

	/**
	 * @return kNRNAME3
	 */
	public String getKNRNAME3() {
		return kNRNAME3;
	}

	/**
	 * @return zENZAN
	 */
	public BigDecimal getZENZAN() {
		return zENZAN;
	}

	/**
	 * @return dRKIN
	 */
	public BigDecimal getDRKIN() {
		return dRKIN;
	}

	/**
	 * @return cRKIN
	 */
	public BigDecimal getCRKIN() {
		return cRKIN;
	}

	/**
	 * @return dONE
	 */
	public BigDecimal getDONE() {
		return dONE;
	}

	/**
	 * @return tOGETU
	 */
	public BigDecimal getTOGETU() {
		return tOGETU;
	}

	/**
	 * @return oDR
	 */
	public String getODR() {
		return oDR;
	}

	/**
	 * フィールドを全てString配列にする<br />
	 * String, int, BigDecimal, boolean, Date以外はUtil.avoidNullNT()
	 *
	 * @return フィールドを全てString配列にする
	 */
	public List<String> toStringArray() {

		try {
			// getDeclaredFields reads only the runtime class, so TransferBase fields never appear,
			// and a subclass would list only its own fields. The reflection API fixes no order, so
			// list positions follow whatever order it returns.
			Field[] fields = this.getClass().getDeclaredFields();
			List<String> list = new ArrayList<String>(fields.length);

			for (Field field : fields) {

				// Every field is private, so without this field.get would throw
				// IllegalAccessException.
				field.setAccessible(true);

				int modif = field.getModifiers();
				// TABLE is static final and is skipped. For this class the result has 20 entries:
				// fourteen code and name strings, five amounts and oDR.
				if (Modifier.isStatic(modif) || Modifier.isFinal(modif) || Modifier.isTransient(modif)) {
					continue;
				}

				// A null field stays null in the list instead of becoming "", so callers can tell
				// an unset value from an empty one. The five BigDecimal fields start null, and any
				// String setter given null also lands here. This check also keeps toPlainString
				// and the date formatting from ever seeing null.
				if (field.get(this) == null) {
					list.add(null);
					continue;
				}

				String value;

				Class type = field.getType();

				if (String.class.equals(type)) {
					value = (String) field.get(this);

				} else if (int.class.equals(type)) {
					// Primitive fields can never be null, so int and boolean values always reach
					// their branch.
					value = String.valueOf(field.getInt(this));

				} else if (BigDecimal.class.equals(type)) {
					// toPlainString avoids exponent form: a value of 1E+3 becomes "1000", not
					// "1E+3".
					value = ((BigDecimal) field.get(this)).toPlainString();

				} else if (Date.class.equals(type)) {
					value = DateUtil.toYMDHMSString((Date) field.get(this));

				} else if (boolean.class.equals(type)) {
					value = BooleanUtil.toString(field.getBoolean(this));

				} else {
					value = Util.avoidNullNT(field.get(this));
				}
				list.add(value);
			}
			return list;

		} catch (IllegalArgumentException ex) {
			// Both reflection failures become the unchecked TRuntimeException with key E00009, so
			// callers need no throws clause.
			throw new TRuntimeException(ex, "E00009");

		} catch (IllegalAccessException ex) {
			throw new TRuntimeException(ex, "E00009");
		}
	}

}
