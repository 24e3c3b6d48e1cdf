/*
 * Declares the operations for receiving data from other branches. They list details per company,
 * check master data and register it through maps, return error rows for one string, load
 * IF_SWK_DAT from a CSV file or from IfSwkDat rows, delete rows by an IfSwkDatParam and return a
 * CSV report as bytes.
 */
package jp.co.zaltefen.trans.account.gl.logic.another;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt2;
import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDatParam;
import jp.co.zaltefen.trans.common.except.TException;

public interface AnotherSystemDataReceiptLogic2 {
	
	public List<AnotherSystemDataReceipt2> getDetailList(String cmpCode);
	
	public Map checkMstData(Map map) throws ParseException;
	
	public Map<String,Object> insert(Map<String,Object> map);
	
	public List<ErrDat> getErrorData(String param);
	
	public void insertIfSwkDatFromCsv(File file)throws ParseException, IOException, TException;
	
	public void deleteIfSwkDat(IfSwkDatParam param);
	
	public void insertIfSwkDat(List<IfSwkDat> encodedCsv);
	
	public byte[] getCsvReport(IfSwkDatParam param);
}
