/*
 * Produces a bill workbook as bytes. Callers fill in the customer master, the environment master,
 * the header map and the detail list through the setters, then call getExcel. getExcel uses
 * getInfo to flatten the two masters and the header map into one map of strings. It passes that
 * map and the detail list to the AR0010BillExcel layout built in the constructor, and returns the
 * layout's binary.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

public class AR0010BillExcelLogic {

	private AR0010BillExcel layout;

	private TRI_MST triMst = null;

	private ENV_MST envMst = null;

	private Map headData = null;

	private List lstSwkDtl = null;

	public AR0010BillExcelLogic(String lang, String excelName)
		throws TException {

		layout = new AR0010BillExcel(lang, excelName);

	}

	/**
	 * setEnvMst and setHeadData must be called first, because getInfo reads both without a null
	 * check. An IOException from the layout is rethrown as a TException with code W00112.
	 */
	public byte[] getExcel() throws TException, ParseException {

		try {

			Map createInfo = getInfo(triMst, envMst, headData);

			layout.createReport(createInfo, lstSwkDtl);

			return layout.getBinary();

		} catch (IOException ex) {

			throw new TException(ex, "W00112", new Object[0]);

		}
	}

	public Map getInfo(TRI_MST triMst, ENV_MST envMst, Map headData) {

		Map data = new HashMap();
		if (triMst != null) {
			data.put("triName", Util.avoidNull(triMst.getTRI_NAME()));
			data.put("triAddress1", Util.avoidNull(triMst.getJYU_1()));
			data.put("triAddress2", Util.avoidNull(triMst.getJYU_2()));
			data.put("triPostNumber", Util.avoidNull(triMst.getZIP()));
		} else {
			data.put("triName", "");
			data.put("triAddress1", "");
			data.put("triAddress2", "");
			data.put("triPostNumber", "");
		}
		data.put("kaiName", Util.avoidNull(envMst.getKAI_NAME()));
		data.put("kaiAddress1", Util.avoidNull(envMst.getJYU_1()));
		data.put("kaiAddress2", Util.avoidNull(envMst.getJYU_2()));
		data.put("Tel", Util.avoidNull(envMst.getTEL()));

		// Most header keys keep their names, but swkSeiNo is published as seiNo and huriname,
		// further down, as bankName.
		data.put("seiNo", Util.avoidNull(headData.get("swkSeiNo")));
		data.put("swkInKin", Util.avoidNull(headData.get("swkInKin")));
		data.put("swkKin", Util.avoidNull(headData.get("swkKin")));
		data.put("swkDecKeta", Util.avoidNull(headData.get("swkDecKeta")));
		data.put("baseDecbeta", Util.avoidNull(headData.get("baseDecbeta")));
		data.put("swkDenDate", Util.avoidNull(headData.get("swkDenDate")));
		data.put("swkArDate", Util.avoidNull(headData.get("swkArDate")));
		data.put("bankName", Util.avoidNull(headData.get("huriname")));

		return data;
	}

	public void setTriMst(TRI_MST triMst) {
		this.triMst = triMst;
	}

	public void setEnvMst(ENV_MST envMst) {
		this.envMst = envMst;
	}

	public void setHeadData(Map headData) {
		this.headData = headData;
	}
	public void setSwlDtl(List lstSwkDtl){
		this.lstSwkDtl = lstSwkDtl;
	}
}
