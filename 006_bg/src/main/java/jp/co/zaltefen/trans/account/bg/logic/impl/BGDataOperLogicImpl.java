/*
 * Reads, inserts, updates and deletes budget balance data. Each BGInfo pairs one header record
 * (BG_ZAN_HDR) with its detail rows (BG_ZAN), and the two DAOs are injected through setters.
 * Lookups fetch the header first and query details only when a header exists. They return null
 * rather than an empty result when nothing is found. The companyCode field is shared state:
 * referLump and referHeader read it, while delete and insert overwrite it from their input, so the
 * instance keeps the last company it saw.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_ZANDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_ZAN_HDRDao;
import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * WEB側のロジッククラス実装
 */
public class BGDataOperLogicImpl implements BGDataOperLogic{
	/** 会社コード */
	private String companyCode = "";

	/** 残高トランDao */
	private BG_ZANDao zanDao;

	/** 残高ヘッダトランDao */
	private BG_ZAN_HDRDao zanHdrDao;

	/*
	 * @param companyCode
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#setCompanyCode(java.lang.String)
	 */
	@Override
	public void setCompanyCode(String companyCode) {

		// This value stays in force for referLump and referHeader until delete or insert replaces
		// it with the company of the row they handle.
		this.companyCode = companyCode;
	}

	/*
	 * @param bgOperParam
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#referRange(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public BGInfo referRange(BGDataParam bgOperParam) {
		// 指定された範囲データを参照(Header部)
		BG_ZAN_HDR bgZanHdr = zanHdrDao.getRangeRefer(bgOperParam);
		// BGデータを作成する。
		if (bgZanHdr != null) {
			BGInfo bgInfo = new BGInfo();
			// 指定された範囲データを参照(Detail部)
			List<BG_ZAN> bgZanList = zanDao.getRangeRefer(bgOperParam);
			// The detail rows come from the same range parameter as the header. When no header
			// matches, the method returns null before the detail query runs.
			bgInfo.setHeaderData(bgZanHdr);
			bgInfo.setDetailData(bgZanList);
			return bgInfo;
		}
		return null;
	}

	/*
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#referLump(java.lang.String, java.lang.String)
	 */
	@Override
	public List<BGInfo> referLump(String strYear, String bgSyuCode) {

		// 指定された予算種類データを参照(Header部)
		List<BG_ZAN_HDR> bgZanHdrList = zanHdrDao.getLumpRefer(companyCode, strYear, bgSyuCode);
		// An empty header list yields null, not an empty list, so callers must check for null.
		if (bgZanHdrList.size() != 0) {
			List<BGInfo> bgInfoList = new LinkedList<BGInfo>();
			for (BG_ZAN_HDR bgZanHdr : bgZanHdrList) {
				List<BG_ZAN> bgZanList = new ArrayList<BG_ZAN>();
				// 指定された範囲データを参照(Detail部)
				bgZanList = zanDao.getLumpRefer(bgZanHdr);
				// BGデータを作成する。
				BGInfo bgInfo = new BGInfo();
				// Each header gets its own detail lookup, keyed by that header record.
				bgInfo.setHeaderData(bgZanHdr);
				bgInfo.setDetailData(bgZanList);
				bgInfoList.add(bgInfo);
			}
			return bgInfoList;
		}
		return null;
	}

	/*
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#referHeader(java.lang.String, java.lang.String)
	 */
	@Override
	public List<BGInfo> referHeader(String strYear, String bgSyuCode) {

		// 指定された予算種類データを参照(Header部)
		List<BG_ZAN_HDR> bgZanHdrList = zanHdrDao.getHeaderRefer(companyCode, strYear, bgSyuCode);
		// Only headers are wrapped here and no detail data is set. An empty header list gives
		// null.
		if (bgZanHdrList.size() != 0) {
			// BGデータを作成する。
			List<BGInfo> headerList = new ArrayList<BGInfo>();
			for (BG_ZAN_HDR bgZanHdr : bgZanHdrList) {
				BGInfo header = new BGInfo();
				header.setHeaderData(bgZanHdr);
				headerList.add(header);
			}
			return headerList;
		}
		return null;
	}

	/*
	 * @param 残高パラメータ
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#referIndividual(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public BGInfo referIndividual(BGDataParam bgOperParam) {
		// 指定された関連するデータを参照(Header部)
		BG_ZAN_HDR bgZanHdr = zanHdrDao.getRangeRefer(bgOperParam);
		// BGデータを作成する。
		if (bgZanHdr != null) {
			BGInfo bgInfo = new BGInfo();
			// 指定された関連するデータを参照(Detail部)
			List<BG_ZAN> bgZanList = zanDao.getIndividualRefer(bgOperParam);
			// The header uses the range lookup and only the detail list uses the individual
			// lookup, which is the sole difference from referRange.
			bgInfo.setHeaderData(bgZanHdr);
			bgInfo.setDetailData(bgZanList);
			return bgInfo;
		}
		return null;
	}

	/* 指定された関連するデータを削除 */
	@Override
	public void deleteLump(String strYear, String bgSyuCode) {
		// Detail部削除
		zanDao.deleteLump(companyCode, strYear, bgSyuCode);
		// Hearder部削除
		zanHdrDao.delete(companyCode, strYear, bgSyuCode);
	}

	/*
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#delete(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public void delete(BGDataParam bgOperParam) {
		// 残高データを削除
		zanDao.delete(bgOperParam);
		// 残高ヘッダデータを削除
		companyCode = bgOperParam.getCompanyCode();
		// The companyCode field was just set from the parameter, and referLump reads that field.
		// The header check therefore runs for the deleted row's company, and the new value remains
		// for later calls.
		String strYear = bgOperParam.getStrYear();
		String bgSyuCode = bgOperParam.getBgSyuCode();
		List<BGInfo> bgInfoList = new ArrayList<BGInfo>();
		bgInfoList = this.referLump(strYear, bgSyuCode);
		// A null result means no header exists for this year and type, so there is nothing left to
		// clean up.
		if (bgInfoList != null && bgInfoList.size() != 0) {
			for (BGInfo bgInfo : bgInfoList) {
				// A header is dropped once its detail list is empty. The delete is keyed by
				// company, year and type rather than by the header object itself.
				if (bgInfo.getDetailData().size() == 0) {
					zanHdrDao.delete(companyCode, strYear, bgSyuCode);
				}
			}
		}
	}

	/*
	 * @param 残高情報、単位ないのデータ
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#insert(jp.co.zaltefen.trans.account.bg.entity.BGInfo, boolean)
	 */
	@Override
	public void insert(BGInfo bgInfo, boolean hasUnits) {
		// 残高情報から、残高Entityを取得
		List<BG_ZAN> zanList = bgInfo.getDetailData();
		// 残高情報から、残高ヘッダEntityを取得
		BG_ZAN_HDR zanHdr = bgInfo.getHeaderData();
		// 残高データを登録する
		for (int i = 0; i < zanList.size(); i++) {
			BG_ZAN bean = zanList.get(i);
			// Amounts are scaled only when the caller asks for it. The scale factor comes from the
			// BGInfo's KetaKbn, applied to all twelve ZAN columns.
			if (hasUnits) {
				// 前端でデータの単位が千円もしくは百万円くくりの場合、金額を置換する、
				int kbn = bgInfo.getKetaKbn();
				bean.setZAN_1(getZan(kbn, bean.getZAN_1().toString()));
				bean.setZAN_2(getZan(kbn, bean.getZAN_2().toString()));
				bean.setZAN_3(getZan(kbn, bean.getZAN_3().toString()));
				bean.setZAN_4(getZan(kbn, bean.getZAN_4().toString()));
				bean.setZAN_5(getZan(kbn, bean.getZAN_5().toString()));
				bean.setZAN_6(getZan(kbn, bean.getZAN_6().toString()));
				bean.setZAN_7(getZan(kbn, bean.getZAN_7().toString()));
				bean.setZAN_8(getZan(kbn, bean.getZAN_8().toString()));
				bean.setZAN_9(getZan(kbn, bean.getZAN_9().toString()));
				bean.setZAN_10(getZan(kbn, bean.getZAN_10().toString()));
				bean.setZAN_11(getZan(kbn, bean.getZAN_11().toString()));
				bean.setZAN_12(getZan(kbn, bean.getZAN_12().toString()));
			}
			zanDao.insert(bean);
			// The field takes each row's company, so referHeader below checks headers for that
			// row's company, year and type.
			companyCode = zanList.get(i).getKAI_CODE();
			String zanYear = zanList.get(i).getNENDO();
			String zanSyuCode = zanList.get(i).getBG_SYU_CODE();
			// 予算種類データを参照(Header部)
			List<BGInfo> bgInfoList = referHeader(zanYear, zanSyuCode);
			// 残高ヘッダデータを登録する
			if(bgInfoList == null || bgInfoList.size() == 0){
				// The BGInfo's header is inserted only when no header is found for the row just
				// written. An empty detail list inserts neither details nor header.
				zanHdrDao.insert(zanHdr);
			}
		}
	}


	/*
	 * @param 残高情報
	 * @see jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic#update(jp.co.zaltefen.trans.account.bg.entity.BGInfo)
	 */

	@Override
	public void update(BGInfo bgInfo) {
		// 残高情報を更新する
		BG_ZAN_HDR zanHdr = bgInfo.getHeaderData();
		// Only the header record is written; detail rows in the BGInfo are not updated.
		zanHdrDao.update(zanHdr);
	}

	/**
	 * setter
	 */
	public void setBgZanDao(BG_ZANDao zanDao) {
		this.zanDao = zanDao;
	}

	/**
	 * setter
	 */
	public void setZanHdrDao(BG_ZAN_HDRDao zanHdrDao) {
		this.zanHdrDao = zanHdrDao;
	}

	/**
	 * 金額を変換する。
	 * @param kinKetaKbn 千円、百万円区分
	 * @param kin　金額
	 * @return 変換後の金額
	 */
	private BigDecimal getZan(int kinKetaKbn, String kin) {
		// 資料無い場合
		if (Util.isNullOrEmpty(kin)) {
			// A null or empty amount becomes zero instead of failing to parse.
			return BigDecimal.ZERO;
		}
		// カンマを削除して、金額を小数に変換する。
		BigDecimal zan = new BigDecimal(kin.replace(",", ""));
		// Only exactly 1000 or 1000000 scales the value. For example, kbn 1000 and "1,234" give
		// 1234 × 1000 = 1234000, while any other code leaves the amount as parsed.
		switch (kinKetaKbn) {
		case 1000:
			// 千円単位
			zan = zan.multiply(new BigDecimal(1000));
			break;
		case 1000000:
			// 百万円単位
			zan = zan.multiply(new BigDecimal(1000000));
			break;
		default:
			break;
		}
		return zan;
	}

}
