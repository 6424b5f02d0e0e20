CREATE TABLE IF NOT EXISTS user_org (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    parent_id BIGINT,
    type INT,
    sort_no INT
);

CREATE TABLE IF NOT EXISTS user_title (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    type INT
);

CREATE TABLE IF NOT EXISTS user_title_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_title_id BIGINT,
    role_id BIGINT,
    is_default_role INT
);

CREATE TABLE IF NOT EXISTS user_position (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    full_name VARCHAR(512),
    full_code VARCHAR(512),
    parentid BIGINT,
    sortno INT,
    isleaf INT,
    enabled INT,
    destription VARCHAR(512),
    org_id BIGINT,
    user_title_id BIGINT
);

CREATE TABLE IF NOT EXISTS user_position_org (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    position_id BIGINT,
    org_id BIGINT,
    employee_id BIGINT,
    user_id BIGINT
);

CREATE TABLE IF NOT EXISTS user_employee (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    code VARCHAR(64),
    real_name VARCHAR(64),
    mobile VARCHAR(32),
    email VARCHAR(128),
    type INT,
    status INT,
    parent_user_id BIGINT,
    org_id BIGINT,
    title_id BIGINT,
    enabled INT,
    resign_effective_date DATETIME,
    apply_person BIGINT
);
