/*
 * Turns a list of T_AR5020Dto records into receivable detail workbook bytes. The constructor
 * fetches the company's account label from CMP_MSTDao through the Seasar singleton container,
 * along with the base currency's decimal places. getReport maps each record's toObjectArray values
 * to a row of strings, in the column order given by getList. It passes the rows to an
 * AccountsReceivableDtExcel set up with the same language, type, order flag, digits and company
 * code.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR5020Dto;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AccountsReceivableDtExcelLogic {

	public static final int TYPE_TABLE_DT = 1;

	public static final int TYPE_TABLE_LIST = 2;

	private int type;

	private String StrOrderKbn = null;

	private String strBaseCurrencyCode = null;

	private String strKmkName = null;

	private String lang;

	private int digit = 0;

	private String kaiCode = null;


	public AccountsReceivableDtExcelLogic(String lang, String kaiCode, int type, String StrOrderKbn,
		String strBaseCurrencyCode) {

		this.lang = lang;

		this.kaiCode = kaiCode;

		this.type = type;

		this.StrOrderKbn = StrOrderKbn;

		this.strBaseCurrencyCode = strBaseCurrencyCode;

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
		// A missing company record gives an empty label; the label prefixes the account code and
		// account name headers.
		strKmkName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "";

		digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
	}

	public byte[] getReport(List recordIte) throws Exception {

		AccountsReceivableDtExcel layout = new AccountsReceivableDtExcel(lang, this.type, StrOrderKbn,
			this.strKmkName);

		layout.setDigit(digit);

		layout.setKaiCode(kaiCode);

		layout.setType(type);

		List<List> cells = new ArrayList<List>();
		List listCol = getList();

		for (int row = 0; row < recordIte.size(); row++) {

			T_AR5020Dto t_AR5020Dto = (T_AR5020Dto) recordIte.get(row);

			List dataIte = t_AR5020Dto.toObjectArray();
			List<String> colum = new ArrayList<String>();

			for (int col = 0; col < listCol.size(); col++) {

				int index = (Integer) listCol.get(col);

				// getList entry 0 is not read from the record; it marks the base currency code
				// column.
				if (index == 0) {
					colum.add(strBaseCurrencyCode);
				} else if (index == 8 || index == 12) {
					colum.add(formatDate(Util.avoidNullNT(dataIte.get(index))));
				} else if (index == 19 || index == 21 || index == 23 || index == 25) {
					String curCode = Util.avoidNull(dataIte.get(18));
					if (!strBaseCurrencyCode.equals(curCode)) {
						colum.add(Util.avoidNullNT(dataIte.get(index)));
					} else {
						colum.add("");
					}
				} else {
					colum.add(Util.avoidNullNT(dataIte.get(index)));
				}

			}

			cells.add(row, colum);
		}

		layout.createReport(cells);

		return layout.getBinary();

	}

	/**
	 * Reduces a date-time string to its date via DateUtil. A value that fails to parse yields an
	 * empty string instead of an exception.
	 */
	private String formatDate(String dateYMDHMS) {

		String dateYMD = "";

		try {

			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {

			dateYMD = "";
		}

		return dateYMD;

	}

	/**
	 * Returns record indices in sheet column order, 22 of them for either type. Type 2 inserts 30
	 * and 29 after 11, and type 1 inserts 23 and 24 after 22. The order flag decides whether
	 * customer indices 6, 7 and 27 come before account indices 13 and 14.
	 */
	private List getList() {

		List<Integer> listColum = new ArrayList<Integer>();

		listColum.add(4);

		listColum.add(5);

		if (StrOrderKbn.equals("Tri")) {

			listColum.add(6);

			listColum.add(7);

			listColum.add(27);

			listColum.add(13);

			listColum.add(14);

		} else {

			listColum.add(13);

			listColum.add(14);

			listColum.add(6);

			listColum.add(7);

			listColum.add(27);
		}

		listColum.add(8);

		listColum.add(9);

		listColum.add(11);

		if (type == TYPE_TABLE_LIST) {

			listColum.add(30);

			listColum.add(29);
		}

		listColum.add(12);

		listColum.add(16);

		listColum.add(0);

		listColum.add(18);

		listColum.add(19);

		listColum.add(20);

		listColum.add(21);

		listColum.add(22);

		if (type == TYPE_TABLE_DT) {

			listColum.add(23);

			listColum.add(24);
		}

		listColum.add(25);

		listColum.add(26);

		return listColum;
	}
}
