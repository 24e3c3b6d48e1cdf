package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払伝票入力画面パラメータクラス
 */
public class PaymentParam extends TransferBase {

	/** 処理成功 */
	public static final int SUCCESS = 0;

	/** 処理失敗 */
	public static final int FAILURE = 1;

	/** Value Nullの場合 */
	public static final int VALUE_NULL = 1;

	/** Value Not Nullの場合 */
	public static final int VALUE_NOT_NULL = 2;

	/** 会社コード */
	private String kaiCode;

	/** 受付NO */
	private String ukeNo;

	/** ユーザーコード */
	private String usrCode;

	/** 部門コード */
	private String deptCode;

	/** プログラムID */
	private String prgCode;

	/** 本締伝票チェック */
	private int fbDateDiv = 0;

	/** 企業再集計伝票チェック */
	private int gsFbDateDiv = 0;

	/** 過去伝票チェック */
	private int autDateDiv = 0;

	/** 支払ID */
	private String likeSihaID;

	/** 社員コード */
	private String empCode;

	/** 会社基軸通貨 */
	private String baseCurCode;

	/** 支払方法 */
	private String hohCode;

	/** 取引先支払口座定義 */
	private String cbkCode;

	/** 支払日 */
	private String sihaDate;

	/** 支払条件 */
	private String sihaKbn;

	/** 取引先範囲選択範囲 FROM */
	private String beginDate;

	/** 取引先範囲選択範囲 TO */
	private String endDate;

	/** 更新区分 */
	private String updateKbn;

	/** 本締支払先区分 */
	private String paymentStatus;

	/** 取引先コード */
	private String triCode;

	/** 言語コード */
	private String langCode;

	/**
	 * 言語コードを取得する。
	 *
	 * @return 言語コード
	 */
	public String getLangCode() {
		return langCode;
	}

	/**
	 * 言語コードをセットする。
	 *
	 * @param langCode 言語コード
	 */
	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	/**
	 * 会社軸通貨コードを取得する。
	 *
	 * @return 会社軸通貨コード
	 */
	public String getBaseCurCode() {
		return baseCurCode;
	}

	/**
	 * 会社軸通貨コードをセットする。
	 *
	 * @param baseCurCode 会社軸通貨コード
	 */
	public void setBaseCurCode(String baseCurCode) {
		this.baseCurCode = baseCurCode;
	}

	/**
	 * 部門コードを取得する。
	 *
	 * @return 部門コード
	 */
	public String getDeptCode() {
		return deptCode;
	}

	/**
	 * 部門コードをセットする。
	 *
	 * @param deptCode 部門コード
	 */
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	/**
	 * 会社コードを取得する。
	 *
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コードをセットする。
	 *
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * プログラムIDを取得する。
	 *
	 * @return プログラムID
	 */
	public String getPrgCode() {
		return prgCode;
	}

	/**
	 * プログラムIDをセットする。
	 *
	 * @param prgCode プログラムID
	 */
	public void setPrgCode(String prgCode) {
		this.prgCode = prgCode;
	}

	/**
	 * 受付IDを取得する。
	 *
	 * @return 受付ID
	 */
	public String getUkeNo() {
		return ukeNo;
	}

	/**
	 * 受付IDをセットする。
	 *
	 * @param ukeNo 受付ID
	 */
	public void setUkeNo(String ukeNo) {
		this.ukeNo = ukeNo;
	}

	/**
	 * ユーザーコードを取得する。
	 *
	 * @return ユーザーコード
	 */
	public String getUsrCode() {
		return usrCode;
	}

	/**
	 * ユーザーコードをセットする。
	 *
	 * @param usrCode ユーザーコード
	 */
	public void setUsrCode(String usrCode) {
		this.usrCode = usrCode;
	}

	/**
	 * 過去伝票チェックを取得する。
	 *
	 * @return 過去伝票チェック値
	 */
	public int getAutDateDiv() {
		// Stays 0 unless set, since the field starts at 0.
		return autDateDiv;
	}

	/**
	 * 過去伝票チェックをセットする。
	 *
	 * @param autDateDiv 過去伝票チェック値
	 */
	public void setAutDateDiv(int autDateDiv) {
		this.autDateDiv = autDateDiv;
	}

	/**
	 * 本締伝票チェックを取得する。
	 *
	 * @return fbDateDiv 本締伝票チェック値
	 */
	public int getFbDateDiv() {
		// Stays 0 unless set, since the field starts at 0.
		return fbDateDiv;
	}

	/**
	 * 本締伝票チェックをセットする。
	 *
	 * @param fbDateDiv 本締伝票チェック値
	 */
	public void setFbDateDiv(int fbDateDiv) {
		this.fbDateDiv = fbDateDiv;
	}

	/**
	 * 企業再集計伝票チェックを取得する。
	 *
	 * @return 企業再集計伝票チェック値
	 */
	public int getGsFbDateDiv() {
		// Stays 0 unless set, since the field starts at 0.
		return gsFbDateDiv;
	}

	/**
	 * 企業再集計伝票チェックをセットする。
	 *
	 * @param gsFbDateDiv 企業再集計伝票チェック値
	 */
	public void setGsFbDateDiv(int gsFbDateDiv) {
		this.gsFbDateDiv = gsFbDateDiv;
	}

	/**
	 * 支払IDを検索条件としてｾｯﾄする(like検索用)
	 *
	 * @param likeSihaID 支払ID
	 */
	public void setLikeSihaID(String likeSihaID) {
		// Store the plain ID without a wildcard; getLikeSihaID appends it on read. Because the
		// getter and setter are not symmetric, copying this value with get then set adds one more
		// "%" each time, e.g. "123" becomes "123%%".
		this.likeSihaID = likeSihaID;
	}

	/**
	 * 支払IDを取得する
	 *
	 * @return 後方共通用の支払ID
	 */
	public String getLikeSihaID() {
		// Only this getter adds the trailing "%", so the value works as a prefix pattern in a LIKE
		// search, e.g. "123" becomes "123%". The field itself stays as set, so repeated calls
		// return the same pattern rather than stacking wildcards.
		if (!Util.isNullOrEmpty(likeSihaID)) {
			return likeSihaID + "%";
		}
		// Null and empty strings are returned unchanged, so an unset ID never turns into a bare
		// "%" that would match every payment ID.
		return likeSihaID;
	}

	/**
	 * 社員コードを取得する。
	 *
	 * @return 社員コード
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * 社員コードをセットする。
	 *
	 * @param empCode 社員コード
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * 取引先支払口座定義コードを取得する。
	 *
	 * @return 取引先支払口座定義コード
	 */
	public String getCbkCode() {
		return cbkCode;
	}

	/**
	 * 取引先支払口座定義コードをセットする。
	 *
	 * @param cbkCode 取引先支払口座定義コード
	 */
	public void setCbkCode(String cbkCode) {
		this.cbkCode = cbkCode;
	}

	/**
	 * 支払方法コードを取得する。
	 *
	 * @return 支払方法コード
	 */
	public String getHohCode() {
		return hohCode;
	}

	/**
	 * 支払方法コードをセットする。
	 *
	 * @param hohCode 支払方法コード
	 */
	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	/**
	 * 支払日を取得する。
	 *
	 * @return 支払日
	 */
	public String getSihaDate() {
		return sihaDate;
	}

	/**
	 * 支払日をセットする。
	 *
	 * @param sihaDate 支払日
	 */
	public void setSihaDate(String sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * 支払条件区分を取得する。
	 *
	 * @return 支払条件区分
	 */
	public String getSihaKbn() {
		return sihaKbn;
	}

	/**
	 * 支払条件区分をセットする。
	 *
	 * @param sihaKbn 支払条件区分
	 */
	public void setSihaKbn(String sihaKbn) {
		this.sihaKbn = sihaKbn;
	}

	/**
	 * 取引先範囲選択範囲 FROMを取得する。
	 *
	 * @return 取引先範囲選択範囲 FROM
	 */
	public String getBeginDate() {
		return beginDate;
	}

	/**
	 * 取引先範囲選択範囲 FROM値をセットする。
	 *
	 * @param beginDate 取引先範囲選択範囲 FROM
	 */
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	/**
	 * 取引先範囲選択範囲TOを取得する。
	 *
	 * @return 取引先範囲選択範囲TO
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * 取引先範囲選択範囲TOをセットする。
	 *
	 * @param endDate 取引先範囲選択範囲 TO
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * 本締支払先区分を取得する
	 *
	 * @return paymentStatus 本締支払先区分
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * 本締支払先区分をセットする。
	 *
	 * @param paymentStatus 本締支払先区分
	 */
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	public String getTriCode() {
		return triCode;
	}
	
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}
	
	/**
	 * 更新区分を取得する。
	 *
	 * @return 更新区分
	 */
	public String getUpdateKbn() {
		return updateKbn;
	}

	/**
	 * 更新区分をセットする。
	 *
	 * @param updateKbn 更新区分
	 */
	public void setUpdateKbn(String updateKbn) {
		this.updateKbn = updateKbn;
	}
}
