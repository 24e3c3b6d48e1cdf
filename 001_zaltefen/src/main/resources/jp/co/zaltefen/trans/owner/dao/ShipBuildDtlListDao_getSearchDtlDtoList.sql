-- getSearchDtlDtoList: the payment schedule of the vessel's shipbuilding contract by event (the screen puts events 01
-- to 06 in its first six rows and the later events after them), then due date
SELECT *
  FROM OW_SHIPBUILD_DTL
 WHERE KAI_CODE = /*kaiCode*/'001'
   AND VESSEL_CODE = /*vessCode*/'A1'
 ORDER BY EVENT_ID, DUE_DATE
