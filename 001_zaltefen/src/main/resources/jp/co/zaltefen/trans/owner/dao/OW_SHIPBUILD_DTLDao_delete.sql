-- delete: every payment row of the company's vessel (before the rows are stored again)
DELETE FROM OW_SHIPBUILD_DTL
 WHERE KAI_CODE = /*kaiCode*/'001'
   AND VESSEL_CODE = /*vessCode*/'V1'
