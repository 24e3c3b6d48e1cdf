/*
 * Performs the create, read, update and delete operations for the asset kind master and its book
 * detail row, always addressing the detail row with book number 1. Callers first hand in state
 * through the setters: insert, delete and findrecord read the entity fields, while update reads
 * only the list DTO. The table DAOs are fetched from the singleton S2 container inside each
 * method, whereas the list query goes through the DAO given to the constructor. Insert and update
 * each handle the master row first and the detail row second.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.AssetkindListDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSETKIND_BOOK_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSETKIND_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産種類マスタのロジック実装
 */
public class AssetKindMasterLogicImpl implements AssetKindMasterLogic {

	/**
	 * DAOクラス
	 */
	private AssetkindListDao dao_;

	/**
	 * Supplies the company code and asset kind used as keys by insert, delete and findrecord, and
	 * is the row that insert writes.
	 */
	public OW_ASSETKIND_MST m_OW_ASSETKIND_MST;

	/**
	 * Detail row written by insert; its own company code and asset kind are the keys for the
	 * detail duplicate check in insert and findrecord.
	 */
	public OW_ASSETKIND_BOOK_MST m_OW_ASSETKIND_BOOK_MST;

	/** M_AssetkindListDto */
	public AssetkindListDto m_AssetkindListDto;

	/**
	 * コンストラクタ
	 * 
	 * @param dao
	 */
	public AssetKindMasterLogicImpl(AssetkindListDao dao) {

		this.dao_ = dao;
	}

	/**
	 * 資産種類表示用の全レコードの取得
	 * @param masteraSearchDto 資産種類のフィルタ
	 * @return 資産種類の表示用レコード
	 */
	public List getAssetKindList(MasterSearchDto masteraSearchDto) {

		// Returns whatever the list DAO yields for the filter; find gives the same result.
		return dao_.getAssetKindList(masteraSearchDto);
	}

	/**
	 * 資産種類の登録
	 */
	@Override
	public void insert() throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		OW_ASSETKIND_MSTDao dao_a = (OW_ASSETKIND_MSTDao) container.getComponent(OW_ASSETKIND_MSTDao.class);
		OW_ASSETKIND_BOOK_MSTDao dao_b = (OW_ASSETKIND_BOOK_MSTDao) container
			.getComponent(OW_ASSETKIND_BOOK_MSTDao.class);

		// Insert rejects a key that already exists in the master before writing anything, throwing
		// W00005 with one empty message argument.
		OW_ASSETKIND_MST assetKindMst = dao_a.getOW_ASSETKIND_MST(m_OW_ASSETKIND_MST.getKAI_CODE(),
			m_OW_ASSETKIND_MST.getASSET_KIND());

		// 主キーの重複チェック
		if (assetKindMst != null) {
			throw new TException("W00005", new Object[] { "" });
		}
		// A new row gets the current date as its input date and no update date, overwriting any
		// values the caller set.
		m_OW_ASSETKIND_MST.setINP_DATE(Util.getCurrentDate());
		m_OW_ASSETKIND_MST.setUPD_DATE(null);
		dao_a.insert(m_OW_ASSETKIND_MST);

		// The detail check runs only after the master row has been inserted, and it uses the
		// detail entity's own keys, which are not compared with the master's keys.
		OW_ASSETKIND_BOOK_MST assetKindBookMst = dao_b.getOW_ASSETKIND_BOOK_MST(m_OW_ASSETKIND_BOOK_MST.getKAI_CODE(),
			m_OW_ASSETKIND_BOOK_MST.getASSET_KIND(), 1);

		// 主キーの重複チェック
		if (assetKindBookMst != null) {
			throw new TException("W00005", new Object[] { "" });
		}
		m_OW_ASSETKIND_BOOK_MST.setINP_DATE(Util.getCurrentDate());
		m_OW_ASSETKIND_BOOK_MST.setUPD_DATE(null);
		dao_b.insert(m_OW_ASSETKIND_BOOK_MST);
	}

	/**
	 * 資産種類の更新
	 */
	@Override
	public void update() throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		OW_ASSETKIND_MSTDao dao_a = (OW_ASSETKIND_MSTDao) container.getComponent(OW_ASSETKIND_MSTDao.class);
		OW_ASSETKIND_BOOK_MSTDao dao_b = (OW_ASSETKIND_BOOK_MSTDao) container
			.getComponent(OW_ASSETKIND_BOOK_MSTDao.class);

		// Update finds the existing master row by the DTO's keys and throws W00081 naming both
		// codes, for example "C01 A10", when no row exists.
		OW_ASSETKIND_MST assetKindMst = dao_a.getOW_ASSETKIND_MST(m_AssetkindListDto.getKAI_CODE(),
			m_AssetkindListDto.getASSET_KIND());

		if (assetKindMst == null) {
			throw new TException("W00081", new Object[] { m_AssetkindListDto.getKAI_CODE() + " "
				+ m_AssetkindListDto.getASSET_KIND() });
		}

		// Fields are copied onto the fetched row, so columns not set here, such as the input date,
		// keep their stored values.
		assetKindMst.setKAI_CODE(m_AssetkindListDto.getKAI_CODE());
		assetKindMst.setASSET_KIND(m_AssetkindListDto.getASSET_KIND());
		assetKindMst.setASSET_KIND_NAME(m_AssetkindListDto.getASSET_KIND_NAME());
		assetKindMst.setASSET_KIND_NAMES(m_AssetkindListDto.getASSET_KIND_NAMES());
		assetKindMst.setASSET_KIND_NAMEK(m_AssetkindListDto.getASSET_KIND_NAMEK());
		assetKindMst.setBEGIN_COST(m_AssetkindListDto.getBEGIN_COST());
		assetKindMst.setSHR_KBN(m_AssetkindListDto.getSHR_KBN());
		assetKindMst.setUPD_DATE(Util.getCurrentDate());
		assetKindMst.setPRG_ID(m_AssetkindListDto.getPRG_ID());
		assetKindMst.setUSR_ID(m_AssetkindListDto.getUSR_ID());

		dao_a.update(assetKindMst);

		// The detail row is looked up only after the master update has been issued; a missing row
		// throws W00081 with the company code alone.
		OW_ASSETKIND_BOOK_MST assetKindBookMst = dao_b.getOW_ASSETKIND_BOOK_MST(m_AssetkindListDto.getKAI_CODE(),
			m_AssetkindListDto.getASSET_KIND(), 1);

		// 該当レコードなし
		if (assetKindBookMst == null) {
			throw new TException("W00081", new Object[] { m_AssetkindListDto.getKAI_CODE() });
		}

		assetKindBookMst.setKAI_CODE(m_AssetkindListDto.getKAI_CODE());
		assetKindBookMst.setASSET_KIND(m_AssetkindListDto.getASSET_KIND());
		assetKindBookMst.setBOOK_NO(1);
		assetKindBookMst.setPRORATE_CODE(m_AssetkindListDto.getPRORATE_CODE());
		assetKindBookMst.setDEPR_METHOD(m_AssetkindListDto.getDEPR_METHOD());
		// The DTO carries both rates as text, so each must parse with Double.parseDouble, for
		// example "0.9" becomes 0.9; null or non-numeric text throws and the detail row is not
		// updated.
		assetKindBookMst.setDEPR_LIM_RATE(Double.parseDouble(m_AssetkindListDto.getDEPR_LIM_RATE()));
		assetKindBookMst.setSALVAGE_RATE(Double.parseDouble(m_AssetkindListDto.getSALVAGE_RATE()));
		assetKindBookMst.setSHR_KBN(m_AssetkindListDto.getSHR_KBN());
		assetKindBookMst.setUPD_DATE(Util.getCurrentDate());
		assetKindBookMst.setPRG_ID(m_AssetkindListDto.getPRG_ID());
		assetKindBookMst.setUSR_ID(m_AssetkindListDto.getUSR_ID());

		dao_b.update(assetKindBookMst);
	}

	/**
	 * 資産種類の削除
	 */
	@Override
	public void delete() {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Both rows are addressed by the keys of m_OW_ASSETKIND_MST, which must be set before
		// delete; the detail entity field is not read here.
		String kai_code = m_OW_ASSETKIND_MST.getKAI_CODE();
		String asset_kind = m_OW_ASSETKIND_MST.getASSET_KIND();

		OW_ASSETKIND_MSTDao dao_a = (OW_ASSETKIND_MSTDao) container.getComponent(OW_ASSETKIND_MSTDao.class);
		OW_ASSETKIND_BOOK_MSTDao dao_b = (OW_ASSETKIND_BOOK_MSTDao) container
			.getComponent(OW_ASSETKIND_BOOK_MSTDao.class);

		// Each row is fetched by its key, and the fetched object is then passed to the DAO's
		// delete.
		OW_ASSETKIND_MST result_a = dao_a.getOW_ASSETKIND_MST(kai_code, asset_kind);
		dao_a.delete(result_a);

		OW_ASSETKIND_BOOK_MST result_b = dao_b.getOW_ASSETKIND_BOOK_MST(kai_code, asset_kind, 1);
		dao_b.delete(result_b);

	}

	/**
	 * 資産種類の表示
	 */
	@Override
	public List find(MasterSearchDto dto) {

		return dao_.getAssetKindList(dto);
	}

	/**
	 * 資産種類マスタ詳細のset
	 */
	@Override
	public void setM_OW_ASSETKIND_BOOK_MST(OW_ASSETKIND_BOOK_MST param) {

		m_OW_ASSETKIND_BOOK_MST = param;
	}

	/**
	 * 資産種類マスタのset
	 */
	@Override
	public void setM_OW_ASSETKIND_MST(OW_ASSETKIND_MST param) {

		m_OW_ASSETKIND_MST = param;
	}

	/**
	 * 資産種類リスト用のset
	 */
	@Override
	public void setM_AssetkindListDto(AssetkindListDto param) {

		m_AssetkindListDto = param;
	}

	/**
	 * 資産マスタと資産詳細マスタの主キーの重複チェック
	 */
	@Override
	public void findrecord() throws TException {

		// Runs the same two duplicate checks as insert, in the same order and with the same W00005
		// error, but writes nothing, so it can report a clash before insert is attempted.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		OW_ASSETKIND_MSTDao dao_a = (OW_ASSETKIND_MSTDao) container.getComponent(OW_ASSETKIND_MSTDao.class);
		OW_ASSETKIND_BOOK_MSTDao dao_b = (OW_ASSETKIND_BOOK_MSTDao) container
			.getComponent(OW_ASSETKIND_BOOK_MSTDao.class);

		OW_ASSETKIND_MST assetKindMst = dao_a.getOW_ASSETKIND_MST(m_OW_ASSETKIND_MST.getKAI_CODE(),
			m_OW_ASSETKIND_MST.getASSET_KIND());

		if (assetKindMst != null) {
			throw new TException("W00005", new Object[] { "" });
		}

		OW_ASSETKIND_BOOK_MST assetKindBookMst = dao_b.getOW_ASSETKIND_BOOK_MST(m_OW_ASSETKIND_BOOK_MST.getKAI_CODE(),
			m_OW_ASSETKIND_BOOK_MST.getASSET_KIND(), 1);

		if (assetKindBookMst != null) {
			throw new TException("W00005", new Object[] { "" });
		}
	}
}
