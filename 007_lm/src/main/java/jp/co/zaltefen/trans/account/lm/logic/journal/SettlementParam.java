package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 締め処理パラメータ
 */
public class SettlementParam extends TransferBase {

	/** 締め処理区分 */
	public final static class SETTLE_KBN {

		/** プログラムID */
		public final static String PRG_ID = "LM0040";

		/** excelのシート1の名称 */
		public final static String SHEET_NAME_1 = "LM0040（1）";

		/** excelのシート2の名称 */
		public final static String SHEET_NAME_2 = "LM0040（2）";

		/** 長短付替(未出力) */
		public final static int TARGET_TRANSFER_UNOUTPUT = 3;

		/** 利息引当(未出力) */
		public final static int TARGET_SETTLEMENT_UNOUTPUT = 4;
	}

	/** ユーザコード */
	private String usrCode = "";

	/** 会社コード */
	private String kaiCode = "";

	/** 基準日 */
	private Date baseDate = null;

	/** 借入実行後によるマニュアル仕訳処理時 */
	private boolean outPutFlg = false;

	/** 帳票出力時true */
	private boolean printFlg = false;

	/** 長短付替通過フラグ仕訳作成日付の更新 */
	private boolean longShortTrsfer = false;

	/** 引当通過の処理状態の更新 */
	private boolean payProcess = false;

	/** ユーザが選択した言語 */
	private String lang = "";

	/** 部門コード */
	private String depCode = "";

	/** 社員コード */
	private String empCode = "";

	/** 管理区分名称 */
	private String[] cmpKbnNameArray = null;

	/** 会社名 */
	private String kaiName = "";

	/** 締め処理対象者(3:長短付替、4：利息引当) */
	private int settlementStage = 0;

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return 借入実行後によるマニュアル仕訳処理時 true
	 */
	public boolean getOutPutFlg() {
		return outPutFlg;
	}

	/**
	 * @param outPutFlg 設定する 借入実行後によるマニュアル仕訳処理時 true
	 */
	public void setOutPutFlg(boolean outPutFlg) {
		// False, the default, means payment-request data import. True means the manual journal run
		// after borrowing.
		this.outPutFlg = outPutFlg;
	}

	/**
	 * @return printFlg
	 */
	public boolean getPrintFlg() {
		return printFlg;
	}

	/**
	 * @param printFlg 設定する printFlg
	 */
	public void setPrintFlg(boolean printFlg) {
		this.printFlg = printFlg;
	}

	/**
	 * @return baseDate
	 */
	public Date getBaseDate() {
		return baseDate;
	}

	/**
	 * @param slipDate 設定する baseDate。
	 */
	public void setBaseDate(Date slipDate) {
		// The value is stored as baseDate despite the parameter name. The Date object is shared,
		// not copied, and stays null until set.
		this.baseDate = slipDate;
	}

	/**
	 * @return 入力者
	 */
	public String getUsrCode() {
		return usrCode;
	}

	/**
	 * @param usrCode 設定する 入力者
	 */
	public void setUsrCode(String usrCode) {
		this.usrCode = usrCode;
	}

	/**
	 * @return 長短付替の仕訳作成ボタン
	 */
	public boolean getLongShortTrsfer() {
		return longShortTrsfer;
	}

	/**
	 * @param longShortTrsfer 設定する 長短付替の仕訳作成ボタン
	 */
	public void setLongShortTrsfer(boolean longShortTrsfer) {
		// This flag, printFlg and payProcess all default to false.
		this.longShortTrsfer = longShortTrsfer;
	}

	/**
	 * @return 引当通過の処理状態の更新
	 */
	public boolean getPayProcess() {
		return payProcess;
	}

	/**
	 * @param payProcess 設定する 引当通過の処理状態の更新
	 */
	public void setPayProcess(boolean payProcess) {
		this.payProcess = payProcess;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode 設定する 部門コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return lang
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * @param lang 設定する lang
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * @return 社員コード
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode 設定する 社員コード
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return cmpKbnNameArray
	 */
	public String[] getCmpKbnNameArray() {
		return cmpKbnNameArray;
	}

	/**
	 * @param cmpKbnNameArray 設定する cmpKbnNameArray
	 */
	public void setCmpKbnNameArray(String[] cmpKbnNameArray) {
		// The caller's array is kept by reference, so later changes to its elements show through
		// here. It stays null until set.
		this.cmpKbnNameArray = cmpKbnNameArray;
	}

	/**
	 * @return 会社名
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 設定する 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * 締め処理対象者を設定
	 * 
	 * @param stage 締め処理対象者(3:長短付替、4：利息引当)
	 */
	public void setSettlementStage(int stage) {
		// No range check is made. The documented values 3 and 4 match
		// SETTLE_KBN.TARGET_TRANSFER_UNOUTPUT and TARGET_SETTLEMENT_UNOUTPUT, and the default 0
		// matches neither, so set this before use.
		this.settlementStage = stage;

	}

	/**
	 * 締め処理対象者を取得
	 * 
	 * @return 締め処理対象者(3:長短付替、4：利息引当)
	 */
	public int getSettlementStage() {
		return settlementStage;
	}
}
