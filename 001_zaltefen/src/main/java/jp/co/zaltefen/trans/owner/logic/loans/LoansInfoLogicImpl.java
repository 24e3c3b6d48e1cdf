/*
 * Loan header service for the owner system: it lists loan records through DAOs passed to the
 * constructor, writes a header and a pending list of lender rows that init() stores on the
 * instance, and removes one loan together with its detail rows. insert, update and findrecord read
 * the header field, and updateLender reads the list field, so init() has to be called before them
 * and the instance carries per-call state. Each table method fetches its DAO from the singleton
 * S2Container at call time. The sub-logic components are looked up once in the constructor and
 * returned by the getters. Writes stamp INP_DATE or UPD_DATE with Util.getCurrentDate() before
 * calling the DAO.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.EditDisplayDialogListDao;
import jp.co.zaltefen.trans.owner.dao.LNEditDao;
import jp.co.zaltefen.trans.owner.dao.LoansPayableMasterListDao;
import jp.co.zaltefen.trans.owner.dao.OW_COMMIT_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_CUR_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_DRAWDOWNS_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_FEE_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_INTEREST_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_LENDERS_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_LOAN_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_LOAN_HDRDao;
import jp.co.zaltefen.trans.owner.dao.OW_MEMO_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_REPAYMENT_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_SCHEDULE_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_COMMIT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_CUR_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_DRAWDOWNS_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_FEE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LENDERS_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_MEMO_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_REPAYMENT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Owner システムの貸付情報テーブル一覧情報サービスImpl<br>
 */
public class LoansInfoLogicImpl implements LoansInfoLogic
{
	/** 貸付情報テーブル一覧情報DAO */
	protected LoansPayableMasterListDao dao_;

	/** 貸付情報テーブル一覧情報DAO EditDisplayDialog用 */
	protected EditDisplayDialogListDao daoEditDisplay;

	/** 貸付情報テーブル情報取込インターフェース */
	public LNLoanLogic loanLogicImpl = null;

	/** 返済情報取込インターフェース */
	public LNRepaymentLogic repaymentLogicImpl = null;

	/** 貸付情報取込インターフェース */
	public LNCurLogic curLogicImpl = null;

	/** (リース条項)取込インターフェース */
	public LNMemoLogic memoLogicImpl = null;

	/** (手数料明細)情報取込インターフェース */
	public LNFeeLogic feeLogicImpl = null;

	/** (スケジュール)情報取込インターフェース */
	public LNScheduleLogic scheduleLogicImpl = null;

	/**
	 * Header stored by init(). insert and update change its date fields in place before writing,
	 * and findrecord reads its company and vessel codes.
	 */
	public OW_LOAN_HDR m_OW_LOAN_HDR;

	public OW_LENDERS_DTL  m_OW_LENDERS_DTL ;

	/**
	 * Pending lender rows stored by init(). Each element is cast to OW_LENDERS_DTL. updateLender
	 * sets this to null after a full write or on failure, so a later call writes nothing until
	 * init() supplies a new list.
	 */
	public List list_Update;

	/**
	 *
	 * <br>
	 * @param container
	 * @param dao
	 * @param daoEditDisplay
	 */
	public LoansInfoLogicImpl(S2Container container,
		LoansPayableMasterListDao dao, EditDisplayDialogListDao daoEditDisplay)
	{
		this.dao_ = dao;
		this.daoEditDisplay = daoEditDisplay;

		// These components come from the container argument, not from the singleton container that
		// the table methods use. The getters further down return these same instances.
		loanLogicImpl = (LNLoanLogic) container.getComponent(LNLoanLogic.class);
		repaymentLogicImpl =
			(LNRepaymentLogic) container.getComponent(LNRepaymentLogic.class);
		curLogicImpl = (LNCurLogic) container.getComponent(LNCurLogic.class);
		memoLogicImpl = (LNMemoLogic) container.getComponent(LNMemoLogic.class);
		feeLogicImpl = (LNFeeLogic) container.getComponent(LNFeeLogic.class);
		scheduleLogicImpl =
			(LNScheduleLogic) container.getComponent(LNScheduleLogic.class);
	}

	/**
	 * Owner システムの貸付情報テーブル一覧情報一覧画面を取得する。<br>
	 * <br>
	 * @see jp.co.zaltefen.trans.owner.logic.loans.LoansInfoLogic#find(jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterSearchDto)
	 */
	@Override
	public List find(LoansPayableMasterSearchDto conditionDto)
	{
		// The condition DTO goes to the list DAO unchanged, so filtering and row shape depend
		// entirely on that DAO's query.
		return dao_.getLoansPayableMasterList(conditionDto);
	}

	/**
	 * Owner システムの貸付情報テーブル一覧情報を条件で取得する。<br>
	 * <br>
	 */
	@Override
	public List findOne(LoansPayableMasterSearchDto conditionDto)
	{
		return dao_.getLoansPayableMasterListByCondition(conditionDto);
	}

	/**
	 * Owner システムの貸付情報テーブルに情報を追加する。<br>
	 * <br>
	 */
	@Override
	public void insert() throws Exception
	{
		S2Container container = null;
		// Uses the singleton container rather than the one given to the constructor, so both
		// containers must be able to provide the table DAOs.
		container = SingletonS2ContainerFactory.getContainer();
		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);

		//INP_DATE に現在日時を設定する
		m_OW_LOAN_HDR.setINP_DATE(Util.getCurrentDate());
		//UPD_DATE にnullを設定する
		m_OW_LOAN_HDR.setUPD_DATE(null);

		// Writes the header exactly as init() supplied it, apart from the two dates. Nothing here
		// checks for an existing row; the vessel check lives in findrecord, which callers run
		// separately.
		loanHdrDao.insert(m_OW_LOAN_HDR);

	}

	/**
	 * Owner システムの貸付情報テーブルの情報を更新する。<br>
	 * <br>
	 */
	@Override
	public void update() throws TException, Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		OW_LOAN_HDRDao dao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);

		// Loads the stored row by the company code and LOAN_DATA_NO of the header set by init().
		// Only its INP_DATE is reused; every other column comes from m_OW_LOAN_HDR.
		OW_LOAN_HDR entity =
			findOWLOANHDRKey(m_OW_LOAN_HDR.getKAI_CODE(), m_OW_LOAN_HDR
				.getLOAN_DATA_NO());

		// With no stored row the update is refused with W00081. The single message argument is
		// LOAN_DATA_NO, a space, then KAI_CODE, so "0005" and "A01" give "0005 A01".
		if (entity == null)
		{
			throw new TException("W00081", new Object[] { m_OW_LOAN_HDR
				.getLOAN_DATA_NO()
				+ " " + m_OW_LOAN_HDR.getKAI_CODE() });
		}
		//元の INP_DATE の情報を保持する
		m_OW_LOAN_HDR.setINP_DATE(entity.getINP_DATE());
		//UPD_DATE に現在日時を設定する
		m_OW_LOAN_HDR.setUPD_DATE(Util.getCurrentDate());

		// Setting INP_DATE before this call stops the update from overwriting the original input
		// date with whatever the incoming header held.
		dao.update(m_OW_LOAN_HDR);

	}

	/**
	 * 同一会社コード・船コードのレコードが存在する場合、例外を投げる。<br>
	 * <br>
	 * @throws TException
	 * @throws Exception
	 */
	@Override
	public void findrecord() throws TException, Exception
	{
		// The duplicate test uses company code and vessel code, not the loan number, so any
		// existing header for that vessel blocks the caller.
		OW_LOAN_HDR entity =
			findByKeyWithVessel(m_OW_LOAN_HDR.getKAI_CODE(), m_OW_LOAN_HDR
				.getVESSEL_CODE());

		if (entity != null)
		{
			// W00005 carries one empty-string argument; the message itself holds no key values.
			throw new TException("W00005", new Object[] { "" });

		}
	}

	/**
	 * 同一KAI_CODE、LOAN_NOをもつレコードの  LOAN_DATA_NO を取得する。
	 * <br>
	 * @param dtoSearch
	 * @return EditMaxLoanDataNoDto
	 * @throws Exception
	 */
	@Override
	public EditMaxLoanDataNoDto getMaxLoanDataNo(EditMaxLoanDataNoSearchDto dtoSearch) throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		LNEditDao editDao = (LNEditDao) container.getComponent(LNEditDao.class);
		// The result object, including what it holds when no row matches, is whatever LNEditDao
		// returns.
		return editDao.getMaxLoanDataNo(dtoSearch);
	}

	/**
	 * テーブル（貸付情報ヘッダテーブル）を検索する。<br>
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_LOAN_HDR findByKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);
		// Runs the same DAO query as findOWLOANHDRKey. update treats a null result as "no stored
		// row".
		return loanHdrDao.getOW_LOAN_HDR(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブル（貸付情報ヘッダテーブル）を検索する。<br>
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @param VESSEL_CODE 船コード
	 * @return entity
	 * @throws Exception
	 */
	public OW_LOAN_HDR findByKeyWithVessel(String KAI_CODE, String VESSEL_CODE)
		throws Exception
	{
		S2Container container = null;

		container = SingletonS2ContainerFactory.getContainer();
		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);

		// Looks up by vessel instead of LOAN_DATA_NO. findrecord uses this method for its
		// duplicate check.
		return loanHdrDao.getOW_LOAN_HDRVessel(KAI_CODE, VESSEL_CODE);
	}

	/**
	 * テーブル（貸付情報ヘッダテーブル）を検索する。<br>
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @param VESSEL_CODE 船コード
	 * @param LOAN_NO 貸付番号
	 * @return entity
	 */
	@Override
	public OW_LOAN_HDR findByLoanNumber(String KAI_CODE, String VESSEL_CODE,
		String LOAN_NO)
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);
		// Unlike the other finders, this one declares no checked exception and matches on three
		// columns.
		return loanHdrDao.getOW_LOAN_HDRLoanNo(KAI_CODE, VESSEL_CODE, LOAN_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル（貸付情報ヘッダテーブル）
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_LOAN_HDR findOWLOANHDRKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);
		return loanHdrDao.getOW_LOAN_HDR(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(貸手情報テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_LENDERS_DTL findOWLENDERSDTLKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_LENDERS_DTLDao lendersDao =
			(OW_LENDERS_DTLDao) container.getComponent(OW_LENDERS_DTLDao.class);
		// updateLender uses this single-row result only to decide whether a delete is needed
		// before it inserts.
		return lendersDao.getOW_LENDERS_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(貸付情報テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_LOAN_DTL findOWLOANDTLKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_LOAN_DTLDao loanDtlDao =
			(OW_LOAN_DTLDao) container.getComponent(OW_LOAN_DTLDao.class);
		return loanDtlDao.getOW_LOAN_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(利息明細テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_INTEREST_DTL findOWINTERESTDTLKey(String KAI_CODE,
		String LOAN_DATA_NO) throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_INTEREST_DTLDao interestDao =
			(OW_INTEREST_DTLDao) container.getComponent(OW_INTEREST_DTLDao.class);
		return interestDao.getOW_INTEREST_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(貸付情報詳細テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_CUR_DTL findOWCURDTLKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_CUR_DTLDao curDao =
			(OW_CUR_DTLDao) container.getComponent(OW_CUR_DTLDao.class);
		return curDao.getOW_CUR_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(リース条項テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_MEMO_DTL findOWMEMODTLKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_MEMO_DTLDao memoDao =
			(OW_MEMO_DTLDao) container.getComponent(OW_MEMO_DTLDao.class);
		return memoDao.getOW_MEMO_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(手数料明細テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_FEE_DTL findOWFEEDTLKey(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_FEE_DTLDao feeDao =
			(OW_FEE_DTLDao) container.getComponent(OW_FEE_DTLDao.class);
		return feeDao.getOW_FEE_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * テーブルを検索する。<br>
	 * <br>
	 *  テーブル(返済明細テーブル)
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @return entity
	 * @throws Exception
	 */
	public OW_REPAYMENT_DTL findOWREPAYMENTDTLKey(String KAI_CODE,
		String LOAN_DATA_NO) throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();

		OW_REPAYMENT_DTLDao repaymentDao =
			(OW_REPAYMENT_DTLDao) container
				.getComponent(OW_REPAYMENT_DTLDao.class);
		return repaymentDao.getOW_REPAYMENT_DTL(KAI_CODE, LOAN_DATA_NO);
	}

	/**
	 * 各テーブル（{親・子}テーブル）を削除する。<br>
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @throws Exception
	 */
	@Override
	public void delete(String KAI_CODE, String LOAN_DATA_NO) throws Exception
	{
		// Unlike the other methods, this fetches the container once and reuses it for all eleven
		// DAO lookups.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		//エンティティ
		OW_LOAN_HDR hdrEntity = new OW_LOAN_HDR();
		OW_LENDERS_DTL lendersEntity = new OW_LENDERS_DTL();
		OW_LOAN_DTL loanEntity = new OW_LOAN_DTL();
		OW_INTEREST_DTL interestEntity = new OW_INTEREST_DTL();
		OW_REPAYMENT_DTL repaymentEntity = new OW_REPAYMENT_DTL();
		OW_CUR_DTL curEntity = new OW_CUR_DTL();
		OW_MEMO_DTL memoEntity = new OW_MEMO_DTL();
		OW_FEE_DTL feeEntity = new OW_FEE_DTL();
		OW_COMMIT_DTL commitEntity = new OW_COMMIT_DTL();
		OW_SCHEDULE_DTL scheduleEntity = new OW_SCHEDULE_DTL();
		OW_DRAWDOWNS_DTL drawdownsEntity = new OW_DRAWDOWNS_DTL();

		//Dao取得
		OW_LOAN_HDRDao loanHdrDao =
			(OW_LOAN_HDRDao) container.getComponent(OW_LOAN_HDRDao.class);
		OW_LENDERS_DTLDao lendersDao =
			(OW_LENDERS_DTLDao) container.getComponent(OW_LENDERS_DTLDao.class);
		OW_LOAN_DTLDao loanDtlDao =
			(OW_LOAN_DTLDao) container.getComponent(OW_LOAN_DTLDao.class);
		OW_INTEREST_DTLDao interestDao =
			(OW_INTEREST_DTLDao) container.getComponent(OW_INTEREST_DTLDao.class);
		OW_REPAYMENT_DTLDao repaymentDao =
			(OW_REPAYMENT_DTLDao) container
				.getComponent(OW_REPAYMENT_DTLDao.class);
		OW_CUR_DTLDao curDao =
			(OW_CUR_DTLDao) container.getComponent(OW_CUR_DTLDao.class);
		OW_MEMO_DTLDao memoDao =
			(OW_MEMO_DTLDao) container.getComponent(OW_MEMO_DTLDao.class);
		OW_FEE_DTLDao feeDao =
			(OW_FEE_DTLDao) container.getComponent(OW_FEE_DTLDao.class);
		OW_COMMIT_DTLDao commitDao =
			(OW_COMMIT_DTLDao) container.getComponent(OW_COMMIT_DTLDao.class);
		OW_SCHEDULE_DTLDao scheduleDao =
			(OW_SCHEDULE_DTLDao) container
				.getComponent(OW_SCHEDULE_DTLDao.class);
		OW_DRAWDOWNS_DTLDao drawdownsDao =
			(OW_DRAWDOWNS_DTLDao) container
				.getComponent(OW_DRAWDOWNS_DTLDao.class);

		//エンティティ
		hdrEntity = findOWLOANHDRKey(KAI_CODE, LOAN_DATA_NO);

		// The lender, repayment, commit, schedule and drawdown entities are built here from the
		// keys only. They are never null, so their deletes always run, and which rows those remove
		// depends on each DAO's delete.
		lendersEntity.setKAI_CODE(KAI_CODE);
		lendersEntity.setLOAN_DATA_NO(LOAN_DATA_NO);

		loanEntity = findOWLOANDTLKey(KAI_CODE, LOAN_DATA_NO);
		interestEntity = findOWINTERESTDTLKey(KAI_CODE, LOAN_DATA_NO);

		repaymentEntity.setKAI_CODE(KAI_CODE);
		repaymentEntity.setLOAN_DATA_NO(LOAN_DATA_NO);

		curEntity = findOWCURDTLKey(KAI_CODE, LOAN_DATA_NO);
		memoEntity = findOWMEMODTLKey(KAI_CODE, LOAN_DATA_NO);
		feeEntity = findOWFEEDTLKey(KAI_CODE, LOAN_DATA_NO);

		commitEntity.setKAI_CODE(KAI_CODE);
		commitEntity.setLOAN_DATA_NO(LOAN_DATA_NO);

		scheduleEntity.setKAI_CODE(KAI_CODE);
		scheduleEntity.setLOAN_DATA_NO(LOAN_DATA_NO);
		drawdownsEntity.setKAI_CODE(KAI_CODE);
		drawdownsEntity.setLOAN_DATA_NO(LOAN_DATA_NO);

		// Deletes run header first, then the detail tables in the order below. An exception from
		// any DAO stops the method, and the later tables are not processed by this call.
		if (hdrEntity != null)
		{
			loanHdrDao.delete(hdrEntity);
		}

		// This check always passes, because lendersEntity is the key-only object created above.
		if (lendersEntity != null)
		{
			lendersDao.delete(lendersEntity);
		}

		if (loanEntity != null)
		{
			loanDtlDao.delete(loanEntity);
		}

		if (interestEntity != null)
		{
			interestDao.delete(interestEntity);
		}

		if (repaymentEntity != null)
		{
			repaymentDao.delete(repaymentEntity);
		}

		if (curEntity != null)
		{
			curDao.delete(curEntity);
		}

		if (memoEntity != null)
		{
			memoDao.delete(memoEntity);
		}

		if (feeEntity != null)
		{
			feeDao.delete(feeEntity);
		}

		if (commitEntity != null)
		{
			// Commit rows are never looked up here; only the key-only entity is passed to the DAO.
			commitDao.delete(commitEntity);
		}

		if (scheduleEntity != null)
		{
			scheduleDao.delete(scheduleEntity);
		}

		if (drawdownsEntity != null)
		{
			drawdownsDao.delete(drawdownsEntity);
		}

	}

	/**
	 * (貸手情報)のテーブルを更新する。<br>
	 * <br>
	 * 
	 */
	@Override
	public void updateLender() throws Exception
	{
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// No pending list from init(), it was already cleared, or it is empty, so nothing is written.
		if (list_Update == null || list_Update.isEmpty())
		{
			return;
		}

		try
		{
			// The DAO is fetched inside the try so that a lookup failure also clears list_Update.
			OW_LENDERS_DTLDao lendersDao =
				(OW_LENDERS_DTLDao) container
					.getComponent(OW_LENDERS_DTLDao.class);

			// The first row decides the path.
			OW_LENDERS_DTL entity = (OW_LENDERS_DTL) list_Update.get(0);

			// entity.TRI_CODE=null の行の場合、一度テーブル(貸手情報テーブル)をすべて削除する。
			if (Util.isNullOrEmpty(entity.getTRI_CODE()))
			{
				// On this path only the delete runs. The remaining rows are not inserted, and
				// list_Update keeps its value because the return skips the clearing below, so a
				// second call repeats the same delete.
				lendersDao.delete(entity);
				return;
			}

			//テーブル(貸手情報テーブル)に1行以上存在する場合、一度テーブル(貸手情報テーブル)をすべて削除する。
			entity =
				findOWLENDERSDTLKey(entity.getKAI_CODE(), entity
					.getLOAN_DATA_NO());
			if (entity != null)
			{
				// Deletes using the stored entity returned by the lookup, not the incoming row.
				lendersDao.delete(entity);
			}

			// Every row, including the first, is inserted with INP_DATE set to now and UPD_DATE
			// null. For example, three rows with TRI_CODE set plus one stored row give one delete
			// followed by three insertLender calls.
			for (int i = 0; i < list_Update.size(); i++)
			{
				entity = (OW_LENDERS_DTL) list_Update.get(i);
				//INP_DATE に現在日時を設定する
				entity.setINP_DATE(Util.getCurrentDate());
				//UPD_DATE にnullを設定する
				entity.setUPD_DATE(null);

				lendersDao.insertLender(entity);
			}

			// Clearing the list after success means a repeated call returns early instead of
			// inserting the same rows again.
			list_Update = null;
		}
		catch (Exception ex)
		{
			// Any failure clears the pending list and is rethrown to the caller.
			list_Update = null;
			// The original exception reaches the caller unchanged after the list is cleared.
			throw ex;
		}

	}

	/**
	 * (返済明細)
	 * テーブルに情報を追加する。<br>
	 * <br>
	 */
	public void insertSrefundInfo(OW_REPAYMENT_DTL dto) throws Exception
	{
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		OW_REPAYMENT_DTLDao repaymentDao =
			(OW_REPAYMENT_DTLDao) container
				.getComponent(OW_REPAYMENT_DTLDao.class);

		//INP_DATE に現在日時を設定する
		dto.setINP_DATE(Util.getCurrentDate());
		//UPD_DATE にnullを設定する
		dto.setUPD_DATE(null);

		// The caller's dto is changed in place, so after the call it holds the stamped dates.
		repaymentDao.insertSrefundInfo(dto);
	}

	/**
	 * テーブル（返済明細テーブル）の情報を削除する。<br>
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @param LOAN_DATA_NO 一意な番号
	 * @throws Exception
	 */
	public void deleteSrefundInfo(String KAI_CODE, String LOAN_DATA_NO)
		throws Exception
	{
		// Unlike delete(), this looks up the stored repayment row before deleting, so the DAO
		// receives a loaded entity rather than a key-only one.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		//エンティティ

		OW_REPAYMENT_DTL repaymentEntity = new OW_REPAYMENT_DTL();

		//Dao取得
		OW_REPAYMENT_DTLDao repaymentDao =
			(OW_REPAYMENT_DTLDao) container
				.getComponent(OW_REPAYMENT_DTLDao.class);

		//エンティティ

		repaymentEntity = findOWREPAYMENTDTLKey(KAI_CODE, LOAN_DATA_NO);

		// Nothing is deleted when no row is stored, as in delete().
		if (repaymentEntity != null)
		{
			// Only runs when the lookup found a row; with none stored, the method does nothing.
			repaymentDao.delete(repaymentEntity);
		}

	}

	/**
	 * 貸付情報ヘッダと貸手情報の更新リストを設定する。<br>
	 * <br>
	 * @param M_OW_LOAN_HDR 貸付情報ヘッダ
	 * @param List_Update 貸手情報の更新リスト
	 */
	@Override
	public void init(OW_LOAN_HDR M_OW_LOAN_HDR, List List_Update)
	{

		// Stores references, not copies. insert and update therefore change the caller's header
		// object, and later edits the caller makes to the header or list affect the next write.
		m_OW_LOAN_HDR = M_OW_LOAN_HDR;

		list_Update = List_Update;

	}

	/**
	 * 常にnullを返す。
	 * <br>
	 * @param KAI_CODE 会社コード
	 * @return null
	 */
	@Override
	public EditMaxLoanDataNoDto getMaxLoanDataNo(String KAI_CODE)
	{
		// This overload always returns null for any KAI_CODE; the overload taking
		// EditMaxLoanDataNoSearchDto is the one that queries.
		return null;
	}

	/**
	 * Returns the component resolved in the constructor; nothing is looked up again here.
	 */
	@Override
	public LNLoanLogic getLoan()
	{
		return this.loanLogicImpl;
	}

	@Override
	public LNRepaymentLogic getRepayment()
	{
		return this.repaymentLogicImpl;
	}

	@Override
	public LNCurLogic getCur()
	{
		return this.curLogicImpl;
	}

	@Override
	public LNMemoLogic getMemo()
	{
		return this.memoLogicImpl;
	}

	@Override
	public LNFeeLogic getFee()
	{
		return this.feeLogicImpl;
	}

	@Override
	public LNScheduleLogic getSchedule()
	{
		return this.scheduleLogicImpl;
	}

	@Override
	public List getEditDisplayDialogList(String KAI_CODE, String LOAN_DATA_NO)
	{
		// The search DTO carries only the company code and LOAN_DATA_NO. The query runs on the DAO
		// passed to the constructor, not on one from the singleton container.
		EditDisplayDialogSearchDto dtoEditDisplay =
			new EditDisplayDialogSearchDto();
		dtoEditDisplay.setKAI_CODE(KAI_CODE);
		dtoEditDisplay.setLOAN_DATA_NO(LOAN_DATA_NO);

		return daoEditDisplay.getEditDisplayDialogList(dtoEditDisplay);
	}
}
