package jp.co.zaltefen.trans.account.pc.logic.journal;

import java.util.Date;

/**
 * 連結仕訳 (自動消込・精算表) の条件
 */
public class PCJournalDto {

	/** 会社コード1 */
	private String compCode1;

	/** 会社コード2 */
	private String compCode2;

	/** 日付 */
	private Date date;

	/** 貸借 (0:借方 1:貸方) */
	private int dcKind;

	/** 科目コード */
	private String itemCode;

	/** 科目の種類 */
	private int itemType;

	/** ソート1 */
	private String sort1;

	/** ソート2 */
	private String sort2;

	/** ソート3 */
	private String sort3;

	/** 消込済を含む */
	private boolean eraseFinish;

	/** 未消込を含む */
	private boolean notErase;

	/** @return 会社コード1 */
	public String getCompCode1() {
		return compCode1;
	}

	/** @param compCode1 会社コード1 */
	public void setCompCode1(String compCode1) {
		this.compCode1 = compCode1;
	}

	/** @return 会社コード2 */
	public String getCompCode2() {
		return compCode2;
	}

	/** @param compCode2 会社コード2 */
	public void setCompCode2(String compCode2) {
		this.compCode2 = compCode2;
	}

	/** @return 日付 */
	public Date getDate() {
		return date;
	}

	/** @param date 日付 */
	public void setDate(Date date) {
		this.date = date;
	}

	/** @return 貸借 (0:借方 1:貸方) */
	public int getDcKind() {
		return dcKind;
	}

	/** @param dcKind 貸借 (0:借方 1:貸方) */
	public void setDcKind(int dcKind) {
		this.dcKind = dcKind;
	}

	/** @return 科目コード */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode 科目コード */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return 科目の種類 */
	public int getItemType() {
		return itemType;
	}

	/** @param itemType 科目の種類 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/** @return ソート1 */
	public String getSort1() {
		return sort1;
	}

	/** @param sort1 ソート1 */
	public void setSort1(String sort1) {
		this.sort1 = sort1;
	}

	/** @return ソート2 */
	public String getSort2() {
		return sort2;
	}

	/** @param sort2 ソート2 */
	public void setSort2(String sort2) {
		this.sort2 = sort2;
	}

	/** @return ソート3 */
	public String getSort3() {
		return sort3;
	}

	/** @param sort3 ソート3 */
	public void setSort3(String sort3) {
		this.sort3 = sort3;
	}

	/** @return 消込済を含むか */
	public boolean hasEraseFinish() {
		return eraseFinish;
	}

	/** @param eraseFinish 消込済を含むか */
	public void setEraseFinish(boolean eraseFinish) {
		this.eraseFinish = eraseFinish;
	}

	/** @return 未消込を含むか */
	public boolean hasNotErase() {
		return notErase;
	}

	/** @param notErase 未消込を含むか */
	public void setNotErase(boolean notErase) {
		this.notErase = notErase;
	}
}
