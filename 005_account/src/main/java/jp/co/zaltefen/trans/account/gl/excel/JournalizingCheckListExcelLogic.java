package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 *  仕訳チェックリスト
 *
 */
public class JournalizingCheckListExcelLogic {

	/**言語*/
	protected String lang;

	/**基軸通貨*/
	protected String baseCur;

    /** 基本情報 */
    private Map companyInfo;

	/**
	 * コンストラクタ
	 *
	 * @param lang
	 */
	public JournalizingCheckListExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * getExcelReport メソッド。
	 * @param mapHeadData
	 * @param lstData
	 * @param strTyouSyu
	 * @throws IOException
	 */
	public byte[] getExcelReport(Map<String, Object> mapHeadData, List<Object> lstData, String strTyouSyu) throws IOException {

		// setCompanyInfo must be called before this method, because the hmKbn lookups below read
		// companyInfo. baseCur stays null unless setBaseCurrency was called.
		JournalizingCheckListExcel layout = new JournalizingCheckListExcel(lang, mapHeadData, strTyouSyu, companyInfo);

		// 基軸通貨
        layout.setBaseCur(baseCur);

        // String.valueOf turns a missing hmKbn key into the text "null", not null.
        layout.setHmFlag1(String.valueOf(companyInfo.get("hmKbn1")));

        layout.setHmFlag2(String.valueOf(companyInfo.get("hmKbn2")));

        layout.setHmFlag3(String.valueOf(companyInfo.get("hmKbn3")));

		layout.createReport(lstData);

		return layout.getBinary();
	}

    /**
     * 会社情報
     *
     * @param companyInfo 会社情報
     */
    public void setCompanyInfo(Map companyInfo) {
        this.companyInfo = companyInfo;
    }

	/**
	 * 基軸通貨を設定
	 *
	 * @param baseCur 基軸通貨
	 */
	public void setBaseCurrency(String baseCur) {
		this.baseCur = baseCur;
	}
}
