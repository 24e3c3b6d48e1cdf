package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 海外送金依頼書の1件 (AP_HFR_DAT と口座・会社の結合)
 */
public class AbroadRemittanceRequest extends TransferBase implements TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String kAI_CODE;

	/** 送金日 */
	private Date hFR_SIHA_DATE;

	/** 連番 */
	private String hFR_G_SEQ;

	/** 取引番号 */
	private String hFR_G_TRI_NO;

	/** 請求書ナンバー */
	private String hFR_UTK_NO;

	/** 受取人の取引支店住所 */
	private String hFR_G_BNK_ADR;

	/** 受取人の口座番号 */
	private String hFR_G_KOZA_NO;

	/** 受取人の氏名 */
	private String hFR_G_UKETORI_NAME;

	/** 受取人の所在地 */
	private String hFR_G_UKETORI_ADR;

	/** 通貨コード */
	private String hFR_CUR_CODE;

	/** 送金金額 */
	private BigDecimal hFR_FURI_KIN;

	/** 送金種別 */
	private String hFR_G_SOKIN_SYU;

	/** 送金目的コード */
	private String hFR_G_MOKUTEKI_CODE;

	/** 会社名称 (ヘッダ1行目) */
	private String kAI_NAME;

	/** 代金決済先の銀行口座コード */
	private String hFR_CBK_CODE;

	/** 部門名称 (ヘッダ2行目) */
	private String dEP_NAME;

	/** 支払区分 */
	private String hFR_SIHA_KBN;

	/** 通貨の小数点以下桁数 */
	private Integer dEC_KETA;

	/** 受取人の取引銀行名 */
	private String hFR_G_BNK_NAME;

	/** 受取人の取引支店名 */
	private String hFR_G_STN_NAME;

	/** 送金原因 */
	private String hFR_G_MOKUTEKI_NAME;

	/** 支払銀行手数料区分 (1:受取人負担) */
	private String hFR_G_TESURYO_KBN;

	/** 依頼人の名称 */
	private String hFR_G_IRAI_NAME;

	/** 代金決済先口座の預金種目 */
	private String cBK_YKN_KBN;

	/** 代金決済先口座の口座番号 */
	private String cBK_YKN_NO;

	/** 中継銀行名 */
	private String hFR_G_KEIYU_BNK_NAME;

	/** 中継支店名 */
	private String hFR_G_KEIYU_STN_NAME;

	/** 中継銀行住所 */
	private String hFR_G_KEIYU_BNK_ADR;

	/** 支払銀行名 */
	private String hFR_G_SIHA_BNK_NAME;

	/** 支払支店名 */
	private String hFR_G_SIHA_STN_NAME;

	/** 支払銀行住所 */
	private String hFR_G_SIHA_BNK_ADR;

	/** 電信指示事項 */
	private String hFR_G_MSG;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 送金日
	 */
	public Date getHFR_SIHA_DATE() {
		return hFR_SIHA_DATE;
	}

	/**
	 * @param hFR_SIHA_DATE 送金日
	 */
	public void setHFR_SIHA_DATE(Date hFR_SIHA_DATE) {
		this.hFR_SIHA_DATE = hFR_SIHA_DATE;
	}

	/**
	 * @return 連番
	 */
	public String getHFR_G_SEQ() {
		return hFR_G_SEQ;
	}

	/**
	 * @param hFR_G_SEQ 連番
	 */
	public void setHFR_G_SEQ(String hFR_G_SEQ) {
		this.hFR_G_SEQ = hFR_G_SEQ;
	}

	/**
	 * @return 取引番号
	 */
	public String getHFR_G_TRI_NO() {
		return hFR_G_TRI_NO;
	}

	/**
	 * @param hFR_G_TRI_NO 取引番号
	 */
	public void setHFR_G_TRI_NO(String hFR_G_TRI_NO) {
		this.hFR_G_TRI_NO = hFR_G_TRI_NO;
	}

	/**
	 * @return 請求書ナンバー
	 */
	public String getHFR_UTK_NO() {
		return hFR_UTK_NO;
	}

	/**
	 * @param hFR_UTK_NO 請求書ナンバー
	 */
	public void setHFR_UTK_NO(String hFR_UTK_NO) {
		this.hFR_UTK_NO = hFR_UTK_NO;
	}

	/**
	 * @return 受取人の取引支店住所
	 */
	public String getHFR_G_BNK_ADR() {
		return hFR_G_BNK_ADR;
	}

	/**
	 * @param hFR_G_BNK_ADR 受取人の取引支店住所
	 */
	public void setHFR_G_BNK_ADR(String hFR_G_BNK_ADR) {
		this.hFR_G_BNK_ADR = hFR_G_BNK_ADR;
	}

	/**
	 * @return 受取人の口座番号
	 */
	public String getHFR_G_KOZA_NO() {
		return hFR_G_KOZA_NO;
	}

	/**
	 * @param hFR_G_KOZA_NO 受取人の口座番号
	 */
	public void setHFR_G_KOZA_NO(String hFR_G_KOZA_NO) {
		this.hFR_G_KOZA_NO = hFR_G_KOZA_NO;
	}

	/**
	 * @return 受取人の氏名
	 */
	public String getHFR_G_UKETORI_NAME() {
		return hFR_G_UKETORI_NAME;
	}

	/**
	 * @param hFR_G_UKETORI_NAME 受取人の氏名
	 */
	public void setHFR_G_UKETORI_NAME(String hFR_G_UKETORI_NAME) {
		this.hFR_G_UKETORI_NAME = hFR_G_UKETORI_NAME;
	}

	/**
	 * @return 受取人の所在地
	 */
	public String getHFR_G_UKETORI_ADR() {
		return hFR_G_UKETORI_ADR;
	}

	/**
	 * @param hFR_G_UKETORI_ADR 受取人の所在地
	 */
	public void setHFR_G_UKETORI_ADR(String hFR_G_UKETORI_ADR) {
		this.hFR_G_UKETORI_ADR = hFR_G_UKETORI_ADR;
	}

	/**
	 * @return 通貨コード
	 */
	public String getHFR_CUR_CODE() {
		return hFR_CUR_CODE;
	}

	/**
	 * @param hFR_CUR_CODE 通貨コード
	 */
	public void setHFR_CUR_CODE(String hFR_CUR_CODE) {
		this.hFR_CUR_CODE = hFR_CUR_CODE;
	}

	/**
	 * @return 送金金額
	 */
	public BigDecimal getHFR_FURI_KIN() {
		return hFR_FURI_KIN;
	}

	/**
	 * @param hFR_FURI_KIN 送金金額
	 */
	public void setHFR_FURI_KIN(BigDecimal hFR_FURI_KIN) {
		this.hFR_FURI_KIN = hFR_FURI_KIN;
	}

	/**
	 * @return 送金種別
	 */
	public String getHFR_G_SOKIN_SYU() {
		return hFR_G_SOKIN_SYU;
	}

	/**
	 * @param hFR_G_SOKIN_SYU 送金種別
	 */
	public void setHFR_G_SOKIN_SYU(String hFR_G_SOKIN_SYU) {
		this.hFR_G_SOKIN_SYU = hFR_G_SOKIN_SYU;
	}

	/**
	 * @return 送金目的コード
	 */
	public String getHFR_G_MOKUTEKI_CODE() {
		return hFR_G_MOKUTEKI_CODE;
	}

	/**
	 * @param hFR_G_MOKUTEKI_CODE 送金目的コード
	 */
	public void setHFR_G_MOKUTEKI_CODE(String hFR_G_MOKUTEKI_CODE) {
		this.hFR_G_MOKUTEKI_CODE = hFR_G_MOKUTEKI_CODE;
	}

	/**
	 * @return 会社名称 (ヘッダ1行目)
	 */
	public String getKAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * @param kAI_NAME 会社名称 (ヘッダ1行目)
	 */
	public void setKAI_NAME(String kAI_NAME) {
		this.kAI_NAME = kAI_NAME;
	}

	/**
	 * @return 代金決済先の銀行口座コード
	 */
	public String getHFR_CBK_CODE() {
		return hFR_CBK_CODE;
	}

	/**
	 * @param hFR_CBK_CODE 代金決済先の銀行口座コード
	 */
	public void setHFR_CBK_CODE(String hFR_CBK_CODE) {
		this.hFR_CBK_CODE = hFR_CBK_CODE;
	}

	/**
	 * @return 部門名称 (ヘッダ2行目)
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dEP_NAME 部門名称 (ヘッダ2行目)
	 */
	public void setDEP_NAME(String dEP_NAME) {
		this.dEP_NAME = dEP_NAME;
	}

	/**
	 * @return 支払区分
	 */
	public String getHFR_SIHA_KBN() {
		return hFR_SIHA_KBN;
	}

	/**
	 * @param hFR_SIHA_KBN 支払区分
	 */
	public void setHFR_SIHA_KBN(String hFR_SIHA_KBN) {
		this.hFR_SIHA_KBN = hFR_SIHA_KBN;
	}

	/**
	 * @return 通貨の小数点以下桁数
	 */
	public Integer getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA 通貨の小数点以下桁数
	 */
	public void setDEC_KETA(Integer dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return 受取人の取引銀行名
	 */
	public String getHFR_G_BNK_NAME() {
		return hFR_G_BNK_NAME;
	}

	/**
	 * @param hFR_G_BNK_NAME 受取人の取引銀行名
	 */
	public void setHFR_G_BNK_NAME(String hFR_G_BNK_NAME) {
		this.hFR_G_BNK_NAME = hFR_G_BNK_NAME;
	}

	/**
	 * @return 受取人の取引支店名
	 */
	public String getHFR_G_STN_NAME() {
		return hFR_G_STN_NAME;
	}

	/**
	 * @param hFR_G_STN_NAME 受取人の取引支店名
	 */
	public void setHFR_G_STN_NAME(String hFR_G_STN_NAME) {
		this.hFR_G_STN_NAME = hFR_G_STN_NAME;
	}

	/**
	 * @return 送金原因
	 */
	public String getHFR_G_MOKUTEKI_NAME() {
		return hFR_G_MOKUTEKI_NAME;
	}

	/**
	 * @param hFR_G_MOKUTEKI_NAME 送金原因
	 */
	public void setHFR_G_MOKUTEKI_NAME(String hFR_G_MOKUTEKI_NAME) {
		this.hFR_G_MOKUTEKI_NAME = hFR_G_MOKUTEKI_NAME;
	}

	/**
	 * @return 支払銀行手数料区分 (1:受取人負担)
	 */
	public String getHFR_G_TESURYO_KBN() {
		return hFR_G_TESURYO_KBN;
	}

	/**
	 * @param hFR_G_TESURYO_KBN 支払銀行手数料区分 (1:受取人負担)
	 */
	public void setHFR_G_TESURYO_KBN(String hFR_G_TESURYO_KBN) {
		this.hFR_G_TESURYO_KBN = hFR_G_TESURYO_KBN;
	}

	/**
	 * @return 依頼人の名称
	 */
	public String getHFR_G_IRAI_NAME() {
		return hFR_G_IRAI_NAME;
	}

	/**
	 * @param hFR_G_IRAI_NAME 依頼人の名称
	 */
	public void setHFR_G_IRAI_NAME(String hFR_G_IRAI_NAME) {
		this.hFR_G_IRAI_NAME = hFR_G_IRAI_NAME;
	}

	/**
	 * @return 代金決済先口座の預金種目
	 */
	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cBK_YKN_KBN 代金決済先口座の預金種目
	 */
	public void setCBK_YKN_KBN(String cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	/**
	 * @return 代金決済先口座の口座番号
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cBK_YKN_NO 代金決済先口座の口座番号
	 */
	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * @return 中継銀行名
	 */
	public String getHFR_G_KEIYU_BNK_NAME() {
		return hFR_G_KEIYU_BNK_NAME;
	}

	/**
	 * @param hFR_G_KEIYU_BNK_NAME 中継銀行名
	 */
	public void setHFR_G_KEIYU_BNK_NAME(String hFR_G_KEIYU_BNK_NAME) {
		this.hFR_G_KEIYU_BNK_NAME = hFR_G_KEIYU_BNK_NAME;
	}

	/**
	 * @return 中継支店名
	 */
	public String getHFR_G_KEIYU_STN_NAME() {
		return hFR_G_KEIYU_STN_NAME;
	}

	/**
	 * @param hFR_G_KEIYU_STN_NAME 中継支店名
	 */
	public void setHFR_G_KEIYU_STN_NAME(String hFR_G_KEIYU_STN_NAME) {
		this.hFR_G_KEIYU_STN_NAME = hFR_G_KEIYU_STN_NAME;
	}

	/**
	 * @return 中継銀行住所
	 */
	public String getHFR_G_KEIYU_BNK_ADR() {
		return hFR_G_KEIYU_BNK_ADR;
	}

	/**
	 * @param hFR_G_KEIYU_BNK_ADR 中継銀行住所
	 */
	public void setHFR_G_KEIYU_BNK_ADR(String hFR_G_KEIYU_BNK_ADR) {
		this.hFR_G_KEIYU_BNK_ADR = hFR_G_KEIYU_BNK_ADR;
	}

	/**
	 * @return 支払銀行名
	 */
	public String getHFR_G_SIHA_BNK_NAME() {
		return hFR_G_SIHA_BNK_NAME;
	}

	/**
	 * @param hFR_G_SIHA_BNK_NAME 支払銀行名
	 */
	public void setHFR_G_SIHA_BNK_NAME(String hFR_G_SIHA_BNK_NAME) {
		this.hFR_G_SIHA_BNK_NAME = hFR_G_SIHA_BNK_NAME;
	}

	/**
	 * @return 支払支店名
	 */
	public String getHFR_G_SIHA_STN_NAME() {
		return hFR_G_SIHA_STN_NAME;
	}

	/**
	 * @param hFR_G_SIHA_STN_NAME 支払支店名
	 */
	public void setHFR_G_SIHA_STN_NAME(String hFR_G_SIHA_STN_NAME) {
		this.hFR_G_SIHA_STN_NAME = hFR_G_SIHA_STN_NAME;
	}

	/**
	 * @return 支払銀行住所
	 */
	public String getHFR_G_SIHA_BNK_ADR() {
		return hFR_G_SIHA_BNK_ADR;
	}

	/**
	 * @param hFR_G_SIHA_BNK_ADR 支払銀行住所
	 */
	public void setHFR_G_SIHA_BNK_ADR(String hFR_G_SIHA_BNK_ADR) {
		this.hFR_G_SIHA_BNK_ADR = hFR_G_SIHA_BNK_ADR;
	}

	/**
	 * @return 電信指示事項
	 */
	public String getHFR_G_MSG() {
		return hFR_G_MSG;
	}

	/**
	 * @param hFR_G_MSG 電信指示事項
	 */
	public void setHFR_G_MSG(String hFR_G_MSG) {
		this.hFR_G_MSG = hFR_G_MSG;
	}

	/**
	 * 海外送金依頼書(AbroadRemittanceRequestReport)が位置で読む値の並び (0..31)
	 * 
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(DateUtil.toYMDString(hFR_SIHA_DATE));
		list.add(hFR_G_SEQ);
		list.add(hFR_G_TRI_NO);
		list.add(hFR_UTK_NO);
		list.add(hFR_G_BNK_ADR);
		list.add(hFR_G_KOZA_NO);
		list.add(hFR_G_UKETORI_NAME);
		list.add(hFR_G_UKETORI_ADR);
		list.add(hFR_CUR_CODE);
		list.add(hFR_FURI_KIN == null ? null : hFR_FURI_KIN.toString());
		list.add(hFR_G_SOKIN_SYU);
		list.add(hFR_G_MOKUTEKI_CODE);
		list.add(kAI_NAME);
		list.add(hFR_CBK_CODE);
		list.add(dEP_NAME);
		list.add(hFR_SIHA_KBN);
		list.add(dEC_KETA == null ? null : dEC_KETA.toString());
		list.add(hFR_G_BNK_NAME);
		list.add(hFR_G_STN_NAME);
		list.add(hFR_G_MOKUTEKI_NAME);
		list.add(hFR_G_TESURYO_KBN);
		list.add(hFR_G_IRAI_NAME);
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		list.add(hFR_G_KEIYU_BNK_NAME);
		list.add(hFR_G_KEIYU_STN_NAME);
		list.add(hFR_G_KEIYU_BNK_ADR);
		list.add(hFR_G_SIHA_BNK_NAME);
		list.add(hFR_G_SIHA_STN_NAME);
		list.add(hFR_G_SIHA_BNK_ADR);
		list.add(hFR_G_MSG);
		return list;
	}
}
