-- getKnr1CodeEntity: the code's name (and the values its callers read as other1..)
SELECT KNR_CODE_1 AS CODE, KNR_NAME_S_1 AS NAMES, KNR_NAME_K_1 AS NAMEK
  FROM KNR1_MST
 WHERE KNR_CODE_1 = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
