package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * Slip check list - header data
 */
public class SlipCheckListHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = -1568920958793890656L;

	/**
	 * As in the detail class, every field starts null and each setter stores its argument
	 * unchecked, so an unset title or caption comes back as null.
	 */
	private String title = null;

	private String kaiName = null;

	/**
	 * This denDate is separate from the one in SlipCheckListDetail, and setting one never changes
	 * the other.
	 */
	private String denDate = null;

	/**
	 * keyCurrency is independent of each detail row's curCode, and nothing in either class
	 * compares them.
	 */
	private String keyCurrency = null;

	/**
	 * The caption prefixes kmk, hkm, ukm, knr1 to knr6 and hm1 to hm3 match the detail class's
	 * name fields one for one. A column added on one side has no counterpart until it is added on
	 * the other.
	 */
	private String kmkCaption = null;

	private String hkmCaption = null;

	private String ukmCaption = null;

	private String knr1Caption = null;

	private String knr2Caption = null;

	private String knr3Caption = null;

	private String knr4Caption = null;

	private String knr5Caption = null;

	private String knr6Caption = null;

	private String hm1Caption = null;

	private String hm2Caption = null;

	private String hm3Caption = null;

	private String memo = null;

	/**
	 * @return memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo memo
	 */
	public void setMemo(String memo) {
		// Setting null clears the memo, and no empty-string default is substituted.
		this.memo = memo;
	}

	/**
	 * @return hkmCaption
	 */
	public String getHkmCaption() {
		return hkmCaption;
	}

	/**
	 * @param hkmCaption hkmCaption
	 */
	public void setHkmCaption(String hkmCaption) {
		this.hkmCaption = hkmCaption;
	}

	/**
	 * @return hm1Caption
	 */
	public String getHm1Caption() {
		return hm1Caption;
	}

	/**
	 * @param hm1Caption hm1Caption
	 */
	public void setHm1Caption(String hm1Caption) {
		this.hm1Caption = hm1Caption;
	}

	/**
	 * @return hm2Caption
	 */
	public String getHm2Caption() {
		return hm2Caption;
	}

	/**
	 * @param hm2Caption hm2Caption
	 */
	public void setHm2Caption(String hm2Caption) {
		this.hm2Caption = hm2Caption;
	}

	/**
	 * @return hm3Caption
	 */
	public String getHm3Caption() {
		return hm3Caption;
	}

	/**
	 * @param hm3Caption hm3Caption
	 */
	public void setHm3Caption(String hm3Caption) {
		this.hm3Caption = hm3Caption;
	}

	/**
	 * @return kmkCaption
	 */
	public String getKmkCaption() {
		return kmkCaption;
	}

	/**
	 * @param kmkCaption kmkCaption
	 */
	public void setKmkCaption(String kmkCaption) {
		this.kmkCaption = kmkCaption;
	}

	/**
	 * @return knr1Caption
	 */
	public String getKnr1Caption() {
		return knr1Caption;
	}

	/**
	 * @param knr1Caption knr1Caption
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return knr2Caption
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption knr2Caption
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return knr3Caption
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption knr3Caption
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return knr4Caption
	 */
	public String getKnr4Caption() {
		return knr4Caption;
	}

	/**
	 * @param knr4Caption knr4Caption
	 */
	public void setKnr4Caption(String knr4Caption) {
		this.knr4Caption = knr4Caption;
	}

	/**
	 * @return knr5Caption
	 */
	public String getKnr5Caption() {
		return knr5Caption;
	}

	/**
	 * @param knr5Caption knr5Caption
	 */
	public void setKnr5Caption(String knr5Caption) {
		this.knr5Caption = knr5Caption;
	}

	/**
	 * @return knr6Caption
	 */
	public String getKnr6Caption() {
		return knr6Caption;
	}

	/**
	 * @param knr6Caption knr6Caption
	 */
	public void setKnr6Caption(String knr6Caption) {
		this.knr6Caption = knr6Caption;
	}

	/**
	 * @return ukmCaption
	 */
	public String getUkmCaption() {
		return ukmCaption;
	}

	/**
	 * @param ukmCaption ukmCaption
	 */
	public void setUkmCaption(String ukmCaption) {
		this.ukmCaption = ukmCaption;
	}

	/**
	 * @return denDate
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return keyCurrency
	 */
	public String getKeyCurrency() {
		return keyCurrency;
	}

	/**
	 * @param keyCurrency keyCurrency
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
