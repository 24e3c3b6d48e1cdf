package jp.co.zaltefen.trans2.ow.model.simulationelements;

import java.util.Calendar;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Simulation要素マスターの検索条件
 */
public class SimulationElementsSearchCondition extends TransferBase implements Cloneable {

	/** 何年開始 */
	protected int strYear = Calendar.getInstance().get(Calendar.YEAR);

	/** 何年分か */
	protected int yearTerm = 1;

	/** 計算版コード */
	protected String versionCode;

	/** 実行名 */
	protected String versionName;

	/**
	 * Clone
	 * 
	 * @return cloneオブジェクト
	 */
	@Override
	public SimulationElementsSearchCondition clone() {
		try {
			// The copy is shallow. All fields are ints or Strings, so changing a field on the copy
			// leaves the original unchanged.
			return (SimulationElementsSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// This is rethrown unchecked so that clone() can drop the checked exception from its
			// signature.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return strYear
	 */
	public int getStrYear() {
		// This defaults to the calendar year at construction time, using the JVM default time
		// zone.
		return strYear;
	}

	/**
	 * @param strYear セットする strYear
	 */
	public void setStrYear(int strYear) {
		this.strYear = strYear;
	}

	/**
	 * @return yearTerm
	 */
	public int getYearTerm() {
		// This defaults to 1, meaning one year starting at strYear.
		return yearTerm;
	}

	/**
	 * @param yearTerm セットする yearTerm
	 */
	public void setYearTerm(int yearTerm) {
		this.yearTerm = yearTerm;
	}

	/**
	 * @return versionCode
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * @param versionCode セットする versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * @return versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * @param versionName セットする versionName
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
