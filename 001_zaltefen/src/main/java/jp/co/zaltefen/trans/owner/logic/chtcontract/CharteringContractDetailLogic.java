/*
 * Holds the DAOs and parameters for chartering-contract detail rows and passes work to them:
 * delete builds its own key object, while getList and insert use the search conditions and entity
 * stored by init. The list DAO arrives through the constructor and the detail DAO through setDao,
 * so setDao must run before delete or insert, and init before getList or insert.
 */
package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.util.List;

import jp.co.zaltefen.trans.owner.dao.CharteringContractDtlListDao;
import jp.co.zaltefen.trans.owner.dao.OW_CHARTERED_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;

/**
 * 用船契約詳細
 */
public class CharteringContractDetailLogic {

	private CharteringContractDtlListDao charteredDtlListdao;

	private CharteringContractHdrSearchDto dto;

	private OW_CHARTERED_DTL m_OW_CHARTERED_DTL;

	/**
	 * コンストラクタ
	 * @param charteredDtlListdao ダオ
	 */
	public CharteringContractDetailLogic(CharteringContractDtlListDao charteredDtlListdao) {
		this.charteredDtlListdao = charteredDtlListdao;
	}

	/**
	 * コンテンスDAO登録
	 * @param dtlDao
	 */
	public void setDao(OW_CHARTERED_DTLDao dtlDao) {
		this.dtldao = dtlDao;
	}

	private OW_CHARTERED_DTLDao dtldao;

	/**
	 * 削除処理
	 * @param kaiCode 会社コード
	 * @param vessCode 船コード
	 */
	public void delete(String kaiCode, String vessCode) {

		// A fresh condition object carries only the company and vessel codes, independent of
		// anything stored by init.
		CharteringContractHdrSearchDto searchDto = new CharteringContractHdrSearchDto();
		searchDto.setKaiCode(kaiCode);
		searchDto.setVessCode(vessCode);
		this.dtldao.delete(searchDto);
	}

	/**
	 * データ取得
	 * @return リスト
	 */
	public List getList() {
		List list = null;
		list = this.charteredDtlListdao.getSearchDtlDtoList(this.dto);
		return list;
	}

	/**
	 * Set Parameter Master Bean
	 * @param searchDto Dto
	 * @param dtl エンティティ
	 */
	public void init(CharteringContractHdrSearchDto searchDto, OW_CHARTERED_DTL dtl) {
		this.dto = searchDto;
		this.m_OW_CHARTERED_DTL = dtl;
	}

	/**
	 * Insert
	 */
	public void insert() {
		this.dtldao.insert(this.m_OW_CHARTERED_DTL);
	}

}
