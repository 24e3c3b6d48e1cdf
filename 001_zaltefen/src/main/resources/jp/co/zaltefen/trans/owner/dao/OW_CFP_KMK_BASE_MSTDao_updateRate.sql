-- updateRate: stores the subject's up rate and its automatic flag
UPDATE OW_CFP_KMK_BASE_MST
   SET UP_RATE = /*UP_RATE*/0,
       AUTO_UP = /*Auto_UP*/0,
       UPD_DATE = CURRENT_TIMESTAMP,
       PRG_ID = /*PRG_ID*/'OW0110',
       USR_ID = /*USR_ID*/'ADMIN'
 WHERE CFP_SUBJECT_CODE = /*CFP_SUBJECT_CODE*/'1'
