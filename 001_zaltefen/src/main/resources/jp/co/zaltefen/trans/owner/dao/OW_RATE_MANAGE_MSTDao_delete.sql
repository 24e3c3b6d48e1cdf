-- delete: the rate of the fiscal year and type given; a blank entity (no year, no type) deletes every rate, as
-- RateManagementMasterLogicImpl.update does before it stores the whole list again
DELETE FROM OW_RATE_MANAGE_MST
/*BEGIN*/ WHERE
/*IF FISCAL_YEAR != null*/   AND FISCAL_YEAR = /*FISCAL_YEAR*/2026
/*END*/
/*IF RATE_TYPE != null && RATE_TYPE != ""*/   AND RATE_TYPE = /*RATE_TYPE*/'01'
/*END*/
/*END*/
