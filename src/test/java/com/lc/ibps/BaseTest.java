package com.lc.ibps;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/** The program as it starts, on an in-memory database; each test's writes are rolled back. */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:org;MODE=MySQL;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
@Transactional
public abstract class BaseTest {
}
