package jp.co.zaltefen.trans.account.gl.logic.journal.journal;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface  JournalizingSearchLogic {

	/**
	 * 機能：選択コラムグループデータを取得
	 * @param sejCode
	 * @param sumKbn
	 * 
	 * @return List ( 出力 <br> 
	 * グループデータリスト )
	 */
	public List<Object> getSejColTblData(String sejCode, String sumKbn);
	
	/**
	 * 機能：選択コラムグループデータに追加
	 * @param checkBoxNos
	 * @param paramMap
	 *   key：horizontal
	 * 
	 */
	public void insertSejColTblData(String[] checkBoxNos, Map<String,String> paramMap);
	
	/**
	 * 機能：コラムグループのデータを取得
	 * @return List ( 出力 <br> コラムグループのデータ )
	 */
	public List getGrpData();
	
	/**
	 * 機能：選択コラムグループ以外のデータを取得
	 * @param grpCode
	 * @return List ( 出力 <br> 選択コラムグループ以外のデータ )
	 */
	public List getSerData(String grpCode);
	
	/**
	 * 機能：修正されたデータを取得
	 * @return List ( 出力 <br> 修正データ )
	 */
	public List getMasterData(String compCode, String table, String codeColumn, String nameColumn);
	
	/**
	 * 機能：修正される前のデータを取得
	 * @return List ( 出力 <br> 修正されるまえのデータ )
	 */
	public List getOptionData(String grpCode, String serCode);
	
	/**
	 * 機能：乖離マスタの存在を確認
	 */
	public List getSejMst(String sejCode, String sejName);
	
	/**
	 * 機能：乖離マスタの存在を確認
	 */
	public List getSejMstList(String sejCode);
	
	/**
	 * 機能：乖離マスタの登録を実行
	 */
	public void insertSEJ(String sejCode, List<JournalizingSearch> sejMstList) throws TException;
	
	/**
	 * 機能：乖離マスタの修正を実行
	 */
	public void updateSEJ(String sejCode, List<JournalizingSearch> sejMstList);
	
	/**
	 * 機能：乖離マスタの削除を実行
	 */
	public void deleteSEJ(String sejCode);
	
	/**
	 * 機能：Listのデータを取得
	 */
	public List getDataList(String kaiCode, String userCode);
	
	/**
	 * 機能：深い乖離ワークにデータを作成
	 * @param data 会社コード、ユーザ、期間とテーブルごとの条件(値は ?)
	 * @param binds data の位置ごとの、その条件の ? に入る値
	 */
	public void makeData(String[] data, List<List<Object>> binds) throws TException;
}
