package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 伝票(ヘッダと仕訳明細)
 */
public class Slip implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社 */
	protected Company company;

	/** 伝票種別 */
	protected SlipType slipType;

	/** ヘッダ */
	protected SWK_HDR header = new SWK_HDR();

	/** 仕訳明細 */
	protected List<SWK_DTL> details = new ArrayList<SWK_DTL>();

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 伝票種別
	 */
	public SlipType getSlipType() {
		return slipType;
	}

	/**
	 * @param slipType 伝票種別
	 */
	public void setSlipType(SlipType slipType) {
		this.slipType = slipType;
	}

	/**
	 * @return ヘッダ
	 */
	public SWK_HDR getHeader() {
		return header;
	}

	/**
	 * @param header ヘッダ
	 */
	public void setHeader(SWK_HDR header) {
		this.header = header;
	}

	/**
	 * @return 仕訳明細
	 */
	public List<SWK_DTL> getDetails() {
		return details;
	}

	/**
	 * @param details 仕訳明細
	 */
	public void setDetails(List<SWK_DTL> details) {
		this.details = details;
	}

	/**
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		return header.getSWK_DEN_NO();
	}

	/**
	 * @param slipNo 伝票番号(ヘッダと全明細に設定する)
	 */
	public void setSlipNo(String slipNo) {
		header.setSWK_DEN_NO(slipNo);
		for (SWK_DTL detail : details) {
			detail.setSWK_DEN_NO(slipNo);
		}
	}

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return header.getKAI_CODE();
	}

	/**
	 * @param detail 仕訳明細を加える
	 */
	public void addDetail(SWK_DTL detail) {
		details.add(detail);
	}

}
