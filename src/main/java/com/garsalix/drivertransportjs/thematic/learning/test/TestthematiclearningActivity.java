package com.garsalix.drivertransportjs.thematic.learning.test;

import com.garsalix.drivertransportjs.thematic.learning.examiantion.ExaminationthematiclearningActivity;

/**
 * 专题学习模拟测验：与专题考试同样答题、计时、拍照和交卷，测验卷（sn）和试卷（qpsn）由模拟测验页传来
 */
public class TestthematiclearningActivity extends ExaminationthematiclearningActivity {
}
