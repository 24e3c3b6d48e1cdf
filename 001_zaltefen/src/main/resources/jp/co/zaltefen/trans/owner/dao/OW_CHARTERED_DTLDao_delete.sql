-- delete: every charter period of the company's vessel (before the periods are stored again)
DELETE FROM OW_CHARTERED_DTL
 WHERE KAI_CODE = /*kaiCode*/'001'
   AND VESSEL_CODE = /*vessCode*/'V1'
