package jp.co.zaltefen.trans.account.ar.logic.report.data;

/**
 * 売掛一覧表(勘定科目別)パッケージ
 */
public interface PKG_AR5020 {
	/**
	 * パッケージ：消込結果一覧
	 * 
	 * @param pJpArAR5020Param
	 * @return
	 */
	public String doProcess(AR5020Param pJpArAR5020Param);

}
