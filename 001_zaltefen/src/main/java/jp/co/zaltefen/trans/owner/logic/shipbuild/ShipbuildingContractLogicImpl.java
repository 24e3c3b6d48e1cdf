/*
 * Saves, replaces and deletes a ship contract header row together with its payment-schedule rows,
 * both keyed by company code and vessel code. A caller first hands over the search DTO, header
 * entity and detail list through init. delete, insert, update and findrecord then copy the
 * header's two keys into fields and look up the stored header through a DAO taken from the Seasar
 * singleton container. insert and update write the header, remove all detail rows for the key pair
 * through the shared detail logic, and then insert each supplied detail in turn, so the schedule
 * is replaced as a whole. The detail logic is built once in the constructor and is given the
 * detail DAO before each write.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.dao.OW_SHIPBUILD_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIPBUILD_HDRDao;
import jp.co.zaltefen.trans.owner.dao.RateDao;
import jp.co.zaltefen.trans.owner.dao.ShipBuildDtlListDao;
import jp.co.zaltefen.trans.owner.dao.ShipBuildDtlRateDao;
import jp.co.zaltefen.trans.owner.dao.ShipBuildListDao;
import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 船舶契約ロジック実装クラス
 */
public class ShipbuildingContractLogicImpl implements ShipbuildingContractLogic{

	/** 会社コード SHIPBUILD */
	private String key_kaiCode_SHIPBUILD = null;

	/** 船コード SHIPBUILD */
	private String key_vessCode_SHIPBUILD = null;

	/** 船舶契約ヘッダー */
	private OW_SHIPBUILD_HDR m_OW_SHIPBUILD_HDR;

	/** 支払スケジュールリスト */
	private List<OW_SHIPBUILD_DTL> list_OW_SHIPBUILD_DTL;

	/** 引数Dto */
	private ShipBuildSearchDto dto;

	/** 船舶ヘッダーDAO */
	private OW_SHIPBUILD_HDRDao hdrdao;

	/** 支払スケジュールDAO */
	private OW_SHIPBUILD_DTLDao dtldao;

	/** 支払スケジュール契約レートDAO */
	private ShipBuildDtlRateDao shipbuilddtlRatedao;

	/** 為替レートDAO */
	private RateDao ratedao;

	/** 船舶支払スケジュールDAO */
	private ShipBuildDtlListDao shipbuilddtlListdao;

	/** 船舶契約DAO */
	private ShipBuildListDao shipbuildListdao;

	/** 支払いスケジュールロジック */
	private ShipbuildingContractDetailLogic m_ShipbuildingContractDetailLogic;


	/**
	 * コンストラクタ
	 *
	 * @param shipbuildListdao 船舶リスト画面DAO
	 * @param shipbuilddtlListdao 船舶契約支払スケジュールリスト画面DAO
	 * @param shipbuilddtlRatedao 船舶契約支払スケジュールレート管理DAO
	 * @param ratedao レート管理DAO
	 */
	public ShipbuildingContractLogicImpl(ShipBuildListDao shipbuildListdao,
			ShipBuildDtlListDao shipbuilddtlListdao, ShipBuildDtlRateDao shipbuilddtlRatedao, RateDao ratedao) {
		this.shipbuildListdao = shipbuildListdao;
		this.shipbuilddtlListdao = shipbuilddtlListdao;
		this.shipbuilddtlRatedao = shipbuilddtlRatedao;
		this.ratedao = ratedao;
		// The detail logic gets the rate and list DAOs here; its detail DAO is only supplied later
		// through setDao in delete, insert and update.
		this.m_ShipbuildingContractDetailLogic = new ShipbuildingContractDetailLogic(this.shipbuilddtlRatedao, this.ratedao, this.shipbuilddtlListdao);
	}

	/**
	 * 船舶契約ヘッダーテーブルを削除する。
	 */
	public void delete() {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// The header must already be set through init; a null header here throws
		// NullPointerException before anything is deleted.
		this.key_kaiCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getKAI_CODE();
		this.key_vessCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getVESSEL_CODE();

		this.hdrdao = (OW_SHIPBUILD_HDRDao)container.getComponent(OW_SHIPBUILD_HDRDao.class);
		this.dtldao = (OW_SHIPBUILD_DTLDao)container.getComponent(OW_SHIPBUILD_DTLDao.class);
		// setDao has to run before the detail delete below, because that delete goes through the
		// detail logic.
		m_ShipbuildingContractDetailLogic.setDao(dtldao);

		OW_SHIPBUILD_HDR entity = this.hdrdao.getOW_SHIPBUILD_HDR(
			this.key_kaiCode_SHIPBUILD, this.key_vessCode_SHIPBUILD);

		// 既にデータが存在する場合
		if (entity != null) {
			// A missing header is not an error: the detail rows for the same keys are still
			// deleted below.
			hdrdao.delete(entity);
		}

		m_ShipbuildingContractDetailLogic.delete(this.key_kaiCode_SHIPBUILD, key_vessCode_SHIPBUILD);
	}

	/**
	 * 船舶契約支払いスケジュールロジックを取得
	 * @return ShipbuildingContractDetailLogic
	 */
	public ShipbuildingContractDetailLogic getDetail() {
		return m_ShipbuildingContractDetailLogic;
	}

	/**
	 * レート管理マスタから最大会計期間のデータを取得
	 *
	 * @param maxYear 期間の最大値
	 * @return レート
	 */
	public String getMaxFiscalYear(String maxYear) {
		// Returned unchanged when no rate row is found for the period.
		String strRate = "1.00";

		OW_RATE_MANAGE_MST enity = null;

		//期間の最大値
		RateListDto dto = getDetail().getRateListDto(maxYear);
		//レートの取得
		enity = getDetail().getMaxFiscalYear(dto);
		if(enity != null){
			// The rate passes through a double, so a stored rate of 1.50 comes back as "1.5"
			// without the trailing zero.
			strRate = String.valueOf(enity.getRATE().doubleValue());
		}

		return strRate;
	}

	/**
	 * 船舶契約(親画面)の一覧表示を行うデータを取得する。
	 *
	 * @return List
	 */
	public List getSearchDtoList() {
		List list = null;

		// Without a DTO from init the result is null, not an empty list.
		if (this.dto != null) {
			list = this.shipbuildListdao.getSearchDtoList(this.dto);
		}

		return list;
	}

	/**
	 * ロジックへ値をセット
	 *
	 * @param dto 検索Dto
	 * @param shipBuild 船舶契約テーブルに登録するデータ
	 * @param list_ShipBuildDetail 支払いスケジュールリスト
	 */
	public void init(ShipBuildSearchDto dto,
			jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR shipBuild,
			List<jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL> list_ShipBuildDetail) {
		// Only references are stored; later calls read whatever these objects hold when they run.
		this.dto = dto;
		this.m_OW_SHIPBUILD_HDR = shipBuild;
		this.list_OW_SHIPBUILD_DTL = list_ShipBuildDetail;
	}

	/**
	 * 船舶契約ヘッダーテーブルにInsert。
	 *
	 * @throws TException 例外
	 */
	public void insert() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		this.key_kaiCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getKAI_CODE();
		this.key_vessCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getVESSEL_CODE();

		this.hdrdao = (OW_SHIPBUILD_HDRDao)container.getComponent(OW_SHIPBUILD_HDRDao.class);
		this.dtldao = (OW_SHIPBUILD_DTLDao)container.getComponent(OW_SHIPBUILD_DTLDao.class);
		m_ShipbuildingContractDetailLogic.setDao(dtldao);

		OW_SHIPBUILD_HDR entity = this.hdrdao.getOW_SHIPBUILD_HDR(
			this.key_kaiCode_SHIPBUILD, this.key_vessCode_SHIPBUILD);

		// 既にデータが存在する場合
		if (entity != null) {
			// A duplicate key fails with W00005 before any row is written.
			throw new TException("W00005", new Object[]{""});
		}

		this.hdrdao.insert(this.m_OW_SHIPBUILD_HDR);

		// Any leftover detail rows for the key pair are cleared so that only the supplied schedule
		// remains.
		m_ShipbuildingContractDetailLogic.delete(this.key_kaiCode_SHIPBUILD, key_vessCode_SHIPBUILD);

		// With a null or empty list, the header is saved with no schedule rows.
		if (this.list_OW_SHIPBUILD_DTL != null && this.list_OW_SHIPBUILD_DTL.size() > 0) {

			Iterator ite = this.list_OW_SHIPBUILD_DTL.iterator();
			int row = 0;
			while (ite.hasNext()) {
				OW_SHIPBUILD_DTL m_OW_SHIPBUILD_DTL = (OW_SHIPBUILD_DTL)ite.next();
				// Each detail entity is loaded into the shared detail logic and then inserted, so
				// the init and insert calls must stay paired.
				m_ShipbuildingContractDetailLogic.init(null,m_OW_SHIPBUILD_DTL);
				m_ShipbuildingContractDetailLogic.insert();
				row++;
			}
		}
	}

	/**
	 * 船舶契約ヘッダーテーブルにUpdate。
	 *
	 * @throws TException 例外
	 */
	public void update() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		this.key_kaiCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getKAI_CODE();
		this.key_vessCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getVESSEL_CODE();

		this.hdrdao = (OW_SHIPBUILD_HDRDao)container.getComponent(OW_SHIPBUILD_HDRDao.class);
		this.dtldao = (OW_SHIPBUILD_DTLDao)container.getComponent(OW_SHIPBUILD_DTLDao.class);
		m_ShipbuildingContractDetailLogic.setDao(dtldao);

		OW_SHIPBUILD_HDR entity = this.hdrdao.getOW_SHIPBUILD_HDR(
				this.key_kaiCode_SHIPBUILD, this.key_vessCode_SHIPBUILD);


		if (entity == null) {
			// Update requires the header to exist; the message parameter joins the keys with a
			// space, e.g. company "A01" and vessel "V12" give "A01 V12".
			throw new TException("W00081", new Object[]{this.key_kaiCode_SHIPBUILD +" "+ this.key_vessCode_SHIPBUILD});
		}

		this.hdrdao.update(this.m_OW_SHIPBUILD_HDR);

		// As in insert, all old detail rows are removed and the supplied list is written back.
		m_ShipbuildingContractDetailLogic.delete(this.key_kaiCode_SHIPBUILD, key_vessCode_SHIPBUILD);

		if (list_OW_SHIPBUILD_DTL != null && list_OW_SHIPBUILD_DTL.size() > 0) {

			Iterator ite = list_OW_SHIPBUILD_DTL.iterator();
			int row = 0;
			while (ite.hasNext()) {
				OW_SHIPBUILD_DTL m_OW_SHIPBUILD_DTL = (OW_SHIPBUILD_DTL)ite.next();
				m_ShipbuildingContractDetailLogic.init(null,m_OW_SHIPBUILD_DTL);
				m_ShipbuildingContractDetailLogic.insert();
				row++;
			}
		}
	}

	/**
	 * 船舶契約ヘッダーテーブルの存在チェック
	 *
	 * @throws TException 例外
	 */
	public void findrecord() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		this.key_kaiCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getKAI_CODE();
		this.key_vessCode_SHIPBUILD = this.m_OW_SHIPBUILD_HDR.getVESSEL_CODE();

		// Only the header DAO is fetched, since this check never touches detail rows.
		this.hdrdao = (OW_SHIPBUILD_HDRDao)container.getComponent(OW_SHIPBUILD_HDRDao.class);

		OW_SHIPBUILD_HDR entity = this.hdrdao.getOW_SHIPBUILD_HDR(
			this.key_kaiCode_SHIPBUILD, this.key_vessCode_SHIPBUILD);

		// 既にデータが存在する場合
		if (entity != null) {
			// Uses the same code as the duplicate check in insert, so it can detect a clash before
			// insert is called.
			throw new TException("W00005", new Object[]{""});
		}
	}
}
