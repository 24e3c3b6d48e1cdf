/*
 * Reads the company's sub-account and breakdown-account names from the company master through the
 * Seasar container, then, in getReport, turns T_PC_BALANCE records into string rows for
 * SegmentInfoExcel and returns its workbook bytes. The display level and segment flags decide both
 * which entity values getList picks and which columns SegmentInfoExcel lays out, so both receive
 * the same four values parsed from the condition map.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.T_PC_BALANCE;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * セグメント別情報表エクセルロジッククラス
 */
public class SegmentInfoExcelLogic extends ExcelEntityLogic {

	/** 言語 */
	private String lang;

	/** 科目区分 */
	private int despLevel = 0;

	/** セグメント区分名称1 */
	private int useCode1 = 0;

	/** セグメント区分名称2 */
	private int useCode2 = 0;

	/** セグメント区分名称3 */
	private int useCode3 = 0;

	/** 補助科目 */
	private String strHkmName = "";

	/** 内訳科目 */
	private String strUkmName = "";

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @param kaiCode 会社コード
	 */
	public SegmentInfoExcelLogic(String lang, String kaiCode) {
		this.lang = lang;
		// The DAO is fetched from the singleton container; when getPC_CMP_MSTByKaicode returns
		// null both names stay empty.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		PC_CMP_MSTDao pcCmpMstDao = (PC_CMP_MSTDao) container.getComponent(PC_CMP_MSTDao.class);
		PC_CMP_MST cmpMstBean = pcCmpMstDao.getPC_CMP_MSTByKaicode(kaiCode);
		strHkmName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_HKM_NAME()) : "";
		strUkmName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_UKM_NAME()) : "";
	}

	/**
	 * @param intFlag
	 */
	public void setDisplayLevel(int intFlag) {
		despLevel = intFlag;
	}

	/**
	 * @param isUse セグメント区分名称1
	 */
	public void setUseCode1(int isUse) {
		useCode1 = isUse;
	}

	/**
	 * @param isUse セグメント区分名称2
	 */
	public void setUseCode2(int isUse) {
		useCode2 = isUse;
	}

	/**
	 * @param isUse セグメント区分名称3
	 */
	public void setUseCode3(int isUse) {
		useCode3 = isUse;
	}

	/**
	 * Excelデータ作成
	 * 
	 * @param condition 条件
	 * @param recordIte データリスト
	 * @return データ
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public byte[] getReport(Map condition, List recordIte) {

		// DispLvl and SegmentKbn1 to 3 must each be an integer string in the condition map;
		// parsing them replaces anything set earlier through setDisplayLevel or setUseCode1 to 3.
		despLevel = Integer.parseInt((String) condition.get("DispLvl"));

		String strSegment1Flag = (String) condition.get("SegmentKbn1");
		useCode1 = Integer.parseInt(strSegment1Flag);

		String strSegment2Flag = (String) condition.get("SegmentKbn2");
		useCode2 = Integer.parseInt(strSegment2Flag);

		String strSegment3Flag = (String) condition.get("SegmentKbn3");
		useCode3 = Integer.parseInt(strSegment3Flag);

		// エクセルレイアウトを設定
		SegmentInfoExcel layout = new SegmentInfoExcel(lang, despLevel, useCode1, useCode2, useCode3);

		// 補助科目・内訳科目名称設定
		layout.setHKMName(strHkmName);
		layout.setUKMName(strUkmName);

		// List型のデータを設定
		List<List> cells = new ArrayList<List>();
		// 項目の取得
		List listCol = getList();

		// getList runs after the fields above are parsed, since it reads them; each record must be
		// a T_PC_BALANCE whose toObjectArray covers every chosen index.
		for (int row = 0; row < recordIte.size(); row++) {
			T_PC_BALANCE tPcBalance = (T_PC_BALANCE) recordIte.get(row);

			// 帳票データを設定
			List dataIte = tPcBalance.toObjectArray();

			List<String> colum = new ArrayList<String>();

			for (int col = 0; col < listCol.size(); col++) {
				int index = (Integer) listCol.get(col);
				colum.add(Util.avoidNullNT(dataIte.get(index)));
			}
			cells.add(row, colum);
		}

		layout.createReport(cells, condition);

		try {
			return layout.getBinary();
		} catch (IOException e) {
			new TException(e);
		}
		return null;
	}

	/**
	 * 必要な項目のみ抽出
	 * 
	 * @return listColum
	 */
	@SuppressWarnings("rawtypes")
	private List getList() {
		List<Integer> listColum = new ArrayList<Integer>();
		// 会社
		listColum.add(3);
		// 科目
		listColum.add(4);
		// 通貨
		listColum.add(5);
		// 部門
		listColum.add(6);

		// Level and flag checks mirror SegmentInfoExcel.createSheet so each value falls under its
		// header: level 0 adds nothing, 1 adds indices 7 and 8, and other levels also add 9 and
		// 10.
		if (despLevel != 0) {
			// 補助科目
			listColum.add(7);
			listColum.add(8);
			if (1 != despLevel) {
				// 内訳科目
				listColum.add(9);
				listColum.add(10);
			}
		}

		// Each nonzero segment flag adds its code and name pair: 12-13, 14-15 or 16-17.
		if (useCode1 != 0) {
			listColum.add(12);
			listColum.add(13);
		}

		if (useCode2 != 0) {
			listColum.add(14);
			listColum.add(15);
		}

		if (useCode3 != 0) {
			listColum.add(16);
			listColum.add(17);
		}

		// 摘要
		listColum.add(19);
		// 借方金額
		listColum.add(20);
		// 貸方金額
		listColum.add(21);
		// 数量
		listColum.add(22);
		// 比率
		listColum.add(23);
		// Indices 26 and 29 become the last two elements, which SegmentInfoExcel.createReport
		// reads as the sum kind and the decimal-place count rather than as cells.
		listColum.add(26);
		listColum.add(29);

		return listColum;
	}
}
