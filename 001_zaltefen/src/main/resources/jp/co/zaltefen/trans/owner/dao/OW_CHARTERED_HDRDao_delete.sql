-- delete: the charter header of the company's vessel (see OW_CHARTERED_HDRDao_update.sql)
DELETE FROM OW_CHARTERED_HDR
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND VESSEL_CODE = /*VESSEL_CODE*/'V1'
