-- getSearchDtlDtoList: the charter periods of the company's vessel with the charterer's name
SELECT D.*, R.TRI_NAME_S
  FROM OW_CHARTERED_DTL D
  LEFT JOIN TRI_MST R ON R.KAI_CODE = D.KAI_CODE AND R.TRI_CODE = D.CHARTERER_CODE
 WHERE D.KAI_CODE = /*kaiCode*/'001'
   AND D.VESSEL_CODE = /*vessCode*/'V1'
 ORDER BY D.TERM_START
