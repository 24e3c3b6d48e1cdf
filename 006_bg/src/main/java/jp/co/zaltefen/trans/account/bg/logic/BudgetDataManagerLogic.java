package jp.co.zaltefen.trans.account.bg.logic;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * BGデータ管理
 */
public interface BudgetDataManagerLogic {

	/**
	 * 範囲参照
	 * @param bgOperParam
	 * @return
	 */
	public BGInfo referRange(BGDataParam bgOperParam);

	/**
	 * 一括参照（画面に出力用の）
	 * @param strYear
	 * @param bgSyuCode
	 * @return
	 */
	public List<BGInfo> referLump(String strYear, String bgSyuCode);

	/**
	 * 個別参照
	 * @param bgOperParam
	 * @return
	 */
	public BGInfo referIndividual(BGDataParam bgOperParam);

	/**
	 * 登録
	 * @param bgInfo
	 */
	public void insert(BGInfo bgInfo);

	/**
	 * 更新
	 * @param bgInfo
	 */
	public void update(BGInfo bgInfo);

	/**
	 * 個別削除
	 * @param bgOperParam
	 */
	public void delete(BGDataParam bgOperParam);

	/**
	 * 一括削除
	 * @param bgInfoList
	 */
	public void delete(List<BGDataParam> bgInfoList);

	/**
	 * 確定
	 * @param strYear
	 * @param bgSyuCode
	 */
	public void confirm(String strYear, String bgSyuCode);

	/**
	 * 確定を戻す
	 * @param strYear
	 * @param bgSyuCode
	 */
	public void unConfirm(String strYear, String bgSyuCode);

	/**
	 * 予算編成入力エクセルの作成
	 * @param bgOperParam
	 * @return
	 */
	public byte[] getExcel(BGDataParam bgOperParam) throws TException, IOException;

	/**
	 * 予算編成入力エクセルの読み込み
	 * @param fileList
	 * @param fileNameArr
	 */
	public void readingExcel(List<File> fileList, List<String> fileNameArr) throws TException, IOException;

	/**
	 * 予算編成実績データの取込み
	 * @param fileName
	 * @param motoKbn
	 * @throws TException
	 */
	public void takingExcel(String fileName, int motoKbn) throws TException;

	/**
	 * 実行エラーデータの作成
	 * @param fileNameArr
	 * @throws TException
	 */
	public byte[] createExecErrList(List<String> fileNameArr) throws TException;

	/**
	 * 読み込みエラーデータの作成
	 * @param fileNameArr
	 * @throws TException
	 */
	public byte[] createReadErrList(List<String> fileNameArr) throws TException;

	/**
	 * ロックテーブルのロック
	 * @param strYear
	 * @param bgSyuCode
	 */
	public boolean lock(String strYear,String bgSyuCode);

	/**
	 * ロックテーブルのロック開放
	 * @param strYear
	 * @param bgSyuCode
	 */
	public void unlock(String strYear,String bgSyuCode);

	/**
	 * 会社コードをセットする
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode);

	/**
	 * 言語をセットする
	 * @param lang
	 */
	public void setLang(String lang);

	/**
	 * プログラムIDを設置する
	 * @param prgID
	 */
	public void setProgramID(String prgID);

	/**
	 * USERIDを設置する
	 * @param usrID
	 */
	public void setUserID(String usrID);

}
