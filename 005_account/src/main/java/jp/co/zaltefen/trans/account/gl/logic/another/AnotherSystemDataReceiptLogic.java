package jp.co.zaltefen.trans.account.gl.logic.another;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * Contract for receiving another branch's journal data through IF_SWK_DAT and ERR_DAT. Most
 * methods use raw List and Map, so element types and map keys are set only by the implementation
 * and callers must cast. insertIfSwkDatFromCsv can fail with ParseException, IOException or
 * TException.
 */
public interface AnotherSystemDataReceiptLogic {
	
	
	/**
	 * 他支所データの明細一覧の情報を取得します。
	 * @param companyCode
	 * @return
	 */
	public List getDetailList(String companyCode);
	

	/**
	 * IF_SWK_DATからデータを取得します。
	 * @param cmpCode
	 * @param strSwkSysKbn
	 * @param strSwkDenSyu
	 * @param strSwkUkeDate
	 * @return
	 */
	public List getDataFromIfSwkDatByParam(String cmpCode, String strSwkSysKbn, String strSwkDenSyu, String strSwkUkeDate);
	
	
	/**
	 * ERR_DATからデータを取得します。
	 * @param tuukaMstMap
	 * @return
	 * @throws ParseException
	 */
	public List getDataFromErrDat(Map tuukaMstMap)throws ParseException ;
	
	
	/**
	 * CSVからIF_SWK_DATにデータを挿入します。
	 * @param file 
	 * @throws IOException 
	 * @throws ParseException 
	 */
	public void insertIfSwkDatFromCsv(File file)throws ParseException, IOException, TException;
	
	
	
	
	/**
	 * IF_SWK_DATからデータを削除します
	 * @param map
	 */
	public void deleteDataFromIfSwkDat(Map map);
	
	

	/**
	 * マスタデータをチェックします。
	 * @param map
	 * @return 
	 */
	public Map checkMstData(Map map)throws ParseException;
	
	
	
	/**
	 * データを登録します。
	 * @param map
	 * @return
	 */
	public Map<String, Object> insert(Map<String, Object> map);

	
	/**
	 * 他支所伝票テキストを出力します。
	 * @param reportParam
	 */
	public byte[] getCsvReport(Map reportParam)throws IOException ;
	/**
	 * 他支所データ受領情報を作成します。
	 * @param encodedCsv
	 */
	public void insertIfSwkDat(List<IfSwkDat>  encodedCsv);
	
}
