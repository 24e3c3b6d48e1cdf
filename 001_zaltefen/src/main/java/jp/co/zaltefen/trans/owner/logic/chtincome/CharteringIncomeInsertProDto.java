package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.io.Serializable;

/**
 * 用船収入自動運用処理の仕訳制御データ(仕訳の科目・部門・管理コード・金額)
 */
public class CharteringIncomeInsertProDto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 行番号 */
	protected int sWKGYONO = 0;

	/** 計上部門コード */
	protected String sWKDEPCODE = null;

	/** 科目コード */
	protected String sWKKMKCODE = null;

	/** 補助科目コード */
	protected String sWKHKMCODE = null;

	/** 内訳科目コード */
	protected String sWKUKMCODE = null;

	/** 相手部門コード */
	protected String sWKATDEPCODE = null;

	/** 相手科目コード */
	protected String sWKATKMKCODE = null;

	/** 相手補助科目コード */
	protected String sWKATHKMCODE = null;

	/** 相手内訳科目コード */
	protected String sWKATUKMCODE = null;

	/** 金額 */
	protected double sWKKIN = 0;

	/** 通貨レート */
	protected double sWKCURRATE = 0;

	/** 管理1コード */
	protected String sWKKNRCODE1 = null;

	/** 管理2コード */
	protected String sWKKNRCODE2 = null;

	/** 管理3コード */
	protected String sWKKNRCODE3 = null;

	/** 管理4コード */
	protected String sWKKNRCODE4 = null;

	/** 管理5コード */
	protected String sWKKNRCODE5 = null;

	/** 管理6コード */
	protected String sWKKNRCODE6 = null;

	/**
	 * @return 行番号
	 */
	public int getSWKGYONO() {
		return sWKGYONO;
	}

	/**
	 * @param sWKGYONO 行番号
	 */
	public void setSWKGYONO(int sWKGYONO) {
		this.sWKGYONO = sWKGYONO;
	}

	/**
	 * @return 計上部門コード
	 */
	public String getSWKDEPCODE() {
		return sWKDEPCODE;
	}

	/**
	 * @param sWKDEPCODE 計上部門コード
	 */
	public void setSWKDEPCODE(String sWKDEPCODE) {
		this.sWKDEPCODE = sWKDEPCODE;
	}

	/**
	 * @return 科目コード
	 */
	public String getSWKKMKCODE() {
		return sWKKMKCODE;
	}

	/**
	 * @param sWKKMKCODE 科目コード
	 */
	public void setSWKKMKCODE(String sWKKMKCODE) {
		this.sWKKMKCODE = sWKKMKCODE;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getSWKHKMCODE() {
		return sWKHKMCODE;
	}

	/**
	 * @param sWKHKMCODE 補助科目コード
	 */
	public void setSWKHKMCODE(String sWKHKMCODE) {
		this.sWKHKMCODE = sWKHKMCODE;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getSWKUKMCODE() {
		return sWKUKMCODE;
	}

	/**
	 * @param sWKUKMCODE 内訳科目コード
	 */
	public void setSWKUKMCODE(String sWKUKMCODE) {
		this.sWKUKMCODE = sWKUKMCODE;
	}

	/**
	 * @return 相手部門コード
	 */
	public String getSWKATDEPCODE() {
		return sWKATDEPCODE;
	}

	/**
	 * @param sWKATDEPCODE 相手部門コード
	 */
	public void setSWKATDEPCODE(String sWKATDEPCODE) {
		this.sWKATDEPCODE = sWKATDEPCODE;
	}

	/**
	 * @return 相手科目コード
	 */
	public String getSWKATKMKCODE() {
		return sWKATKMKCODE;
	}

	/**
	 * @param sWKATKMKCODE 相手科目コード
	 */
	public void setSWKATKMKCODE(String sWKATKMKCODE) {
		this.sWKATKMKCODE = sWKATKMKCODE;
	}

	/**
	 * @return 相手補助科目コード
	 */
	public String getSWKATHKMCODE() {
		return sWKATHKMCODE;
	}

	/**
	 * @param sWKATHKMCODE 相手補助科目コード
	 */
	public void setSWKATHKMCODE(String sWKATHKMCODE) {
		this.sWKATHKMCODE = sWKATHKMCODE;
	}

	/**
	 * @return 相手内訳科目コード
	 */
	public String getSWKATUKMCODE() {
		return sWKATUKMCODE;
	}

	/**
	 * @param sWKATUKMCODE 相手内訳科目コード
	 */
	public void setSWKATUKMCODE(String sWKATUKMCODE) {
		this.sWKATUKMCODE = sWKATUKMCODE;
	}

	/**
	 * @return 金額
	 */
	public double getSWKKIN() {
		return sWKKIN;
	}

	/**
	 * @param sWKKIN 金額
	 */
	public void setSWKKIN(double sWKKIN) {
		this.sWKKIN = sWKKIN;
	}

	/**
	 * @return 通貨レート
	 */
	public double getSWKCURRATE() {
		return sWKCURRATE;
	}

	/**
	 * @param sWKCURRATE 通貨レート
	 */
	public void setSWKCURRATE(double sWKCURRATE) {
		this.sWKCURRATE = sWKCURRATE;
	}

	/**
	 * @return 管理1コード
	 */
	public String getSWKKNRCODE1() {
		return sWKKNRCODE1;
	}

	/**
	 * @param sWKKNRCODE1 管理1コード
	 */
	public void setSWKKNRCODE1(String sWKKNRCODE1) {
		this.sWKKNRCODE1 = sWKKNRCODE1;
	}

	/**
	 * @return 管理2コード
	 */
	public String getSWKKNRCODE2() {
		return sWKKNRCODE2;
	}

	/**
	 * @param sWKKNRCODE2 管理2コード
	 */
	public void setSWKKNRCODE2(String sWKKNRCODE2) {
		this.sWKKNRCODE2 = sWKKNRCODE2;
	}

	/**
	 * @return 管理3コード
	 */
	public String getSWKKNRCODE3() {
		return sWKKNRCODE3;
	}

	/**
	 * @param sWKKNRCODE3 管理3コード
	 */
	public void setSWKKNRCODE3(String sWKKNRCODE3) {
		this.sWKKNRCODE3 = sWKKNRCODE3;
	}

	/**
	 * @return 管理4コード
	 */
	public String getSWKKNRCODE4() {
		return sWKKNRCODE4;
	}

	/**
	 * @param sWKKNRCODE4 管理4コード
	 */
	public void setSWKKNRCODE4(String sWKKNRCODE4) {
		this.sWKKNRCODE4 = sWKKNRCODE4;
	}

	/**
	 * @return 管理5コード
	 */
	public String getSWKKNRCODE5() {
		return sWKKNRCODE5;
	}

	/**
	 * @param sWKKNRCODE5 管理5コード
	 */
	public void setSWKKNRCODE5(String sWKKNRCODE5) {
		this.sWKKNRCODE5 = sWKKNRCODE5;
	}

	/**
	 * @return 管理6コード
	 */
	public String getSWKKNRCODE6() {
		return sWKKNRCODE6;
	}

	/**
	 * @param sWKKNRCODE6 管理6コード
	 */
	public void setSWKKNRCODE6(String sWKKNRCODE6) {
		this.sWKKNRCODE6 = sWKKNRCODE6;
	}
}
