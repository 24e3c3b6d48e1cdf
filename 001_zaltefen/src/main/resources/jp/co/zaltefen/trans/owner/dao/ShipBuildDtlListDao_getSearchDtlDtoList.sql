-- getSearchDtlDtoList: the payment schedule of the vessel's shipbuilding contract by due date
SELECT *
  FROM OW_SHIPBUILD_DTL
 WHERE KAI_CODE = /*kaiCode*/'001'
   AND VESSEL_CODE = /*vessCode*/'A1'
 ORDER BY DUE_DATE, EVENT_ID
