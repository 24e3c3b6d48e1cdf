/*
 * Produces the binary contents of the erasing result list spreadsheet. The constructor reads the
 * company's base-currency decimal places and the CMP_KMK_NAME of its company master row once.
 * getReport then turns each record into a row of strings, using toObjectArray and the position
 * list from getList. It hands the rows to a new ErasingResultListExcel and returns that layout's
 * bytes.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.ErasingResultList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消込結果一覧Excel Logic
 */
public class ErasingResultListExcelLogic {
	private String lang;
	/**
	 * Decimal places of the company's base currency, handed to the layout on each getReport call.
	 */
	private int digit = 0;
    private String strKmkName = "";

	/**
	 * コンストラクタ
	 * @param lang lang
	 * @param kaiCode kaiCode
	 */
	public ErasingResultListExcelLogic(String lang, String kaiCode) {
		this.lang = lang;
        String keyCurrency = BizUtil.getBaseCurrency(kaiCode);
        digit = BizUtil.getCurrencyDigit(keyCurrency,kaiCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        // When the company code has no company master row, the name passed to the layout stays
        // empty.
        strKmkName = (cmpMstBean != null) ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "";
	}

	/**
	 * 消込結果一覧のExcelファイルデータ作成
	 * @param recordIte recordIte
	 * @return 実行結果
	 * @throws Exception 例外
	 */
	public byte[] getReport(List recordIte) throws Exception {

        // A new layout for each call keeps rows from an earlier call out of this workbook.
        ErasingResultListExcel layout = new ErasingResultListExcel(lang,strKmkName);
        layout.setDigit(digit);

        // データの取得
        List<List> cells = new ArrayList<List>();                    // 消込結果一覧シートリスト

        List listCol = getList();
        ErasingResultList erasingResultList;

        List dataIte;
        List<String> colum;

        // Each element must be an ErasingResultList, or the cast throws ClassCastException.
        for (int row = 0; row < recordIte.size(); row++) {

            erasingResultList = (ErasingResultList) recordIte.get(row);
            dataIte = erasingResultList.toObjectArray();

            colum = new ArrayList<String>();
            // getList yields positions 0 to 29, so toObjectArray must return at least 30 values,
            // or get throws IndexOutOfBoundsException.
            for (int col = 0; col < listCol.size(); col++) {
                int index = ((Integer)listCol.get(col)).intValue();
                colum.add(Util.avoidNullNT(dataIte.get(index)));
            }
            // row always equals the current size of cells here, so this adds the row at the end.
            cells.add(row,colum);
        }
        layout.createReport(cells);
        return layout.getBinary();
	}

    /**
	 * 参照カラム用のリストを返します。
	 * @return List 参照カラム用のリスト
	 */
	private List getList() {
		// The positions map one to one: output column n reads toObjectArray value n, for n from 0
		// to 29.
		List<Integer> listColum = new ArrayList<Integer>();
		listColum.add(0);
		listColum.add(1);
		listColum.add(2);
		listColum.add(3);
		listColum.add(4);
		listColum.add(5);
		listColum.add(6);
		listColum.add(7);
		listColum.add(8);
		listColum.add(9);
		listColum.add(10);
		listColum.add(11);
		listColum.add(12);
		listColum.add(13);
		listColum.add(14);
		listColum.add(15);
		listColum.add(16);
		listColum.add(17);
		listColum.add(18);
		listColum.add(19);
		listColum.add(20);
		listColum.add(21);
		listColum.add(22);
		listColum.add(23);
		listColum.add(24);
		listColum.add(25);
		listColum.add(26);
		listColum.add(27);
		listColum.add(28);
		listColum.add(29);

        return listColum;
	}
}
