-- getKmkCodeEntity: the code's name (and the values its callers read as other1..)
SELECT KMK_CODE AS CODE, KMK_NAME_S AS NAMES, KMK_NAME_K AS NAMEK, HKM_KBN AS OTHER1
  FROM KMK_MST
 WHERE KMK_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
