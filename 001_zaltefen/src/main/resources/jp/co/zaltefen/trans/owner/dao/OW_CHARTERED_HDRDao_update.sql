-- update: the charter header of the company's vessel (the table holds trans2's contract headers beside these rows,
-- so its key is no primary key that an update could be built from)
UPDATE OW_CHARTERED_HDR
   SET CONTRACT_STATUS = /*CONTRACT_STATUS*/'1', BROKRAGE = /*BROKRAGE*/'1', PERCENTAGE = /*PERCENTAGE*/1,
       CUR_CODE = /*CUR_CODE*/'USD', AMOUNT = /*AMOUNT*/1, REMARKS = /*REMARKS*/'', INP_DATE = /*INP_DATE*/null,
       UPD_DATE = /*UPD_DATE*/null, PRG_ID = /*PRG_ID*/'OW0020', USR_ID = /*USR_ID*/'ADMIN'
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND VESSEL_CODE = /*VESSEL_CODE*/'V1'
